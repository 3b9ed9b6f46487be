/*
 * Sets up the lobby experience as a Bukkit listener. On join it hides the newcomer from players
 * who chose to hide others, sets a rank-based tab list name, hands out the lobby inventory,
 * teleports to the stored spawn, and plays a title, particles and a sound. Joins and quits both
 * refresh every scoreboard a few ticks later. It also cancels player damage, entity-on-entity
 * damage, weather changes, and item drops and inventory clicks outside creative mode. On movement
 * it applies boot effects, which it matches against the Configs display strings, so
 * Configs.loadLanguages must have run first. It also launches players off iron plates.
 */
package de.calrevia.listener;

import de.calrevia.inventorys.LobbyInv;
import de.calrevia.main.Configs;
import de.calrevia.main.Main;
import de.calrevia.scoreboard.ScoreboardManager;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.util.Vector;

public class Join implements Listener {

	@EventHandler
	public void onServerJoin(PlayerJoinEvent e) {
		// Players stored as true in Hideplayers.yml have chosen to hide others, so the newcomer is
		// hidden from each of them as well.
		File hideFile = new File("plugins/Lobby/Hideplayers.yml");
		YamlConfiguration hideCfg = YamlConfiguration.loadConfiguration(hideFile);
		for (Player p : Bukkit.getOnlinePlayers()) {
			// getBoolean yields false for names absent from the file, so only an explicit true
			// hides the newcomer.
			if (hideCfg.getBoolean(p.getName())) {
				p.hidePlayer(e.getPlayer());
			}
		}
		Player p = e.getPlayer();

		File rankFile = new File("plugins/Lobby/RankDisplayNames.yml");
		YamlConfiguration rankCfg = YamlConfiguration.loadConfiguration(rankFile);
		// Ranks are checked from highest to lowest and the first match wins, so a player holding
		// both system.owner and system.admin gets the Owner entry.
		if (p.hasPermission("system.owner")) {
			// With the default "§4Owner §7┃ §4%Player%" and a player named Steve, the tab name
			// becomes "§4Owner §7┃ §4Steve".
			p.setPlayerListName(rankCfg.getString("Owner.Tablist").replace("%Player%", p.getName()));
		} else if (p.hasPermission("system.admin")) {
			p.setPlayerListName(rankCfg.getString("Admin.Tablist").replace("%Player%", p.getName()));
		} else if (p.hasPermission("system.mod")) {
			p.setPlayerListName(rankCfg.getString("Mod.Tablist").replace("%Player%", p.getName()));
		} else if (p.hasPermission("system.sup")) {
			p.setPlayerListName(rankCfg.getString("Sup.Tablist").replace("%Player%", p.getName()));
		} else {
			p.setPlayerListName(rankCfg.getString("Player.Tablist").replace("%Player%", p.getName()));
		}

		// Spawn TP

		File file = new File("plugins/Lobby/warps.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		String worldName = cfg.getString("Spawn.World");
		// A missing world name stays null instead of being passed to getWorld.
		World w = worldName == null ? null : Bukkit.getWorld(worldName);
		double x = cfg.getDouble("Spawn.X");
		double y = cfg.getDouble("Spawn.Y");
		double z = cfg.getDouble("Spawn.Z");
		// Yaw and pitch are read as ints, so a stored 90.7 arrives as 90.
		int yaw = cfg.getInt("Spawn.Yaw");
		int pitch = cfg.getInt("Spawn.Pitch");

		// The lobby inventory is given before the teleport, whichever spawn branch follows.
		LobbyInv.getInv(e.getPlayer());

		// Without a stored spawn point, fall back to the world spawn
		if (!cfg.contains("Spawn.X")) {
			e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
			e.getPlayer().sendMessage("§cDer Punkt wurde noch nicht gesetzt");
		} else {
			Location loc = new Location(w, x, y, z, yaw, pitch);
			e.getPlayer().teleport(loc);
		}
		// The refresh is deferred 5 ticks and covers every online player, so existing players'
		// boards also reflect the newcomer.
		Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {

			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					ScoreboardManager.setScoreboard(p);
				}

			}
		}, 5L);

		
		// Replaces the default join broadcast with an empty message.
		e.setJoinMessage("");
		File configFile = new File("plugins/Lobby/config.yml");
		YamlConfiguration configCfg = YamlConfiguration.loadConfiguration(configFile);
		// ServerName comes from config.yml, which Main fills with a default on enable.
		p.sendTitle("§6Wilkommen","§eauf " + configCfg.getString("ServerName"));
		
		
		// Offsets are relative to the player's feet, mostly 1.3 to 1.9 blocks up, so the particles
		// appear around head height.
		p.playEffect(p.getLocation().add(-1.0, 1.5, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(0.4, 1.6, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(0.7, 1.4, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(-0.3, 1.7, 0.3), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(0.0, 1.8, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(0.2, 1.9, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(0.3, 1.6, 0.5), Effect.HAPPY_VILLAGER, 10);
		p.playEffect(p.getLocation().add(-0.9, 1.6, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.5, 1.3, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.4, 1.9, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(-0.1, 0.4, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.7, 1.0, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.0, 0.0, 0.0), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(0.0, 0.0, 0.0), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(0.0, 0.0, 0.0), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(0.0, 0.0, 0.0), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(0.3, 1.3, 0.5), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(-1.0, 1.5, 0.5), Effect.CLOUD, 0);
		p.playEffect(p.getLocation().add(0.2, 1.9, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.5, 1.3, 0.5), Effect.CLOUD, 10);
		p.playEffect(p.getLocation().add(0.2, 1.9, 0.5), Effect.CLOUD, 10);
		
		// Volume 100 and pitch 1 are passed straight to playSound.
		p.playSound(p.getLocation(), Sound.LEVEL_UP, 100, 1);
	}

	@EventHandler
	public void onServerDisconnect(PlayerQuitEvent e) {
		// As with joins, the quit broadcast is replaced with an empty message.
		e.setQuitMessage("");
		// The 5-tick delay lets the refresh run after the quitting player has left the online
		// list.
		Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {

			@Override
			public void run() {
				for (Player p : Bukkit.getOnlinePlayers()) {
					ScoreboardManager.setScoreboard(p);
				}

			}
		}, 5L);

	}

	@EventHandler
	public void onDamage(EntityDamageEvent e) {
		// Only players are protected here; other entities still take damage from non-entity
		// sources.
		if (e.getEntity() instanceof Player)
			e.setCancelled(true);
	}

	@EventHandler
	public void onDamageOther(EntityDamageByEntityEvent e) {
		// Cancels every entity-on-entity hit, including ones between mobs.
		e.setCancelled(true);
	}

	/**
	 * Runs on each move event, so the walk speed and flight flags are reapplied continually. Boots
	 * are matched by exact display name (ignoring case) against the active language's strings.
	 * Speedboots double the speed from 0.2 to 0.4.
	 */
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// Resetting fall distance on each move keeps it from building up during launches and
		// flights.
		e.getPlayer().setFallDistance(0F);
		if (e.getPlayer().getInventory().getBoots() == null) {
			e.getPlayer().setWalkSpeed(0.2F);
		} else if (Configs.SPEEDBOOTS.equalsIgnoreCase(e.getPlayer().getInventory().getBoots().getItemMeta()
				.getDisplayName())) {
			e.getPlayer().setWalkSpeed(0.4F);
		} else if (Configs.AIRWALKER.equalsIgnoreCase(e.getPlayer().getInventory().getBoots().getItemMeta()
				.getDisplayName())) {
			e.getPlayer().setWalkSpeed(0.2F);

			// The on-ground check at the end of this method can switch flight back on.
			e.getPlayer().setAllowFlight(false);

			// When the block under the destination is air, a glass platform is placed: the block
			// below, plus each of its four side neighbours that is air.
			if (e.getTo().getBlock().getRelative(BlockFace.DOWN).getType() == Material.AIR) {
				Block below = e.getTo().getBlock().getRelative(BlockFace.DOWN);

				Block north = below.getRelative(BlockFace.NORTH);
				Block south = below.getRelative(BlockFace.SOUTH);
				Block west = below.getRelative(BlockFace.WEST);
				Block east = below.getRelative(BlockFace.EAST);

				below.setType(Material.GLASS);
				if (north.getType().equals(Material.AIR)) {
					north.setType(Material.GLASS);
				}
				if (south.getType().equals(Material.AIR)) {
					south.setType(Material.GLASS);
				}
				if (west.getType().equals(Material.AIR)) {
					west.setType(Material.GLASS);
				}
				if (east.getType().equals(Material.AIR)) {
					east.setType(Material.GLASS);
				}

				// After 20 ticks the centre block is cleared unconditionally, but the neighbours
				// are cleared only if they are still glass.
				Bukkit.getScheduler().runTaskLater(Main.plugin, new Runnable() {

					@Override
					public void run() {
						below.setType(Material.AIR);

						if (north.getType().equals(Material.GLASS)) {
							north.setType(Material.AIR);
						}
						if (south.getType().equals(Material.GLASS)) {
							south.setType(Material.AIR);
						}
						if (west.getType().equals(Material.GLASS)) {
							west.setType(Material.AIR);
						}
						if (east.getType().equals(Material.GLASS)) {
							east.setType(Material.AIR);
						}

					}
				}, 20L);

			}

		} else if (Configs.FLY.equalsIgnoreCase(e.getPlayer().getInventory().getBoots().getItemMeta()
				.getDisplayName())) {
			e.getPlayer().setWalkSpeed(0.2F);

			// Sneaking pushes the player along the look direction scaled by 0.6; looking straight
			// along +Z gives velocity (0, 0, 0.6).
			if (e.getPlayer().isSneaking()) {
				e.getPlayer().setAllowFlight(true);
				Vector dir = e.getPlayer().getLocation().getDirection();
				Vector vec = new Vector(dir.getX() * 0.6, dir.getY() * 0.6, dir.getZ() * 0.6);
				e.getPlayer().setVelocity(vec);

			}
			

		} else {
			e.getPlayer().setWalkSpeed(0.2F);
		}
		// Applies whatever boots are worn. The look direction's horizontal parts are scaled by 2.5
		// and the upward push is fixed at 1.2, so facing along +X gives (2.5, 1.2, 0).
		if (e.getTo().getBlock().getType().equals(Material.IRON_PLATE)) {
			e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CAT_HISS, 10, 1);
			Vector dir = e.getPlayer().getLocation().getDirection();
			Vector vec = new Vector(dir.getX() * 2.5, 1.2, dir.getZ() * 2.5);
			e.getPlayer().setVelocity(vec);
		}
		// Every player on the ground gets flight allowed, regardless of boots.
		if(e.getPlayer().isOnGround()){
			e.getPlayer().setAllowFlight(true);
		}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		// Creative players may drop items; every other game mode is blocked.
		if (e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			return;
		} else {
			e.setCancelled(true);
		}
	}

	@EventHandler
	public void onWeatherChange(WeatherChangeEvent e) {
		// Cancels every weather change in every world.
		e.setCancelled(true);
	}

	@EventHandler
	public void onInvenotryItemMove(InventoryClickEvent e) {
		// Creative players may move items; all other clicks are cancelled.
		if (e.getWhoClicked().getGameMode().equals(GameMode.CREATIVE)) {
			return;
		} else {
			e.setCancelled(true);
		}
	}
}
