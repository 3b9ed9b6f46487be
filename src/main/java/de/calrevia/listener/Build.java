/*
 * Enforces lobby rules through Bukkit events: it cancels eight fixed chat messages, lets only
 * creative-mode players place or break blocks, and turns the flight toggle of non-creative players
 * into a double jump. After every game-mode change the player may fly again, which is what lets
 * the next double jump fire.
 */
package de.calrevia.listener;

import de.calrevia.main.Configs;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.util.Vector;

public class Build implements Listener {
	
	@EventHandler
	public void onChat(PlayerChatEvent e) {
		String message = e.getMessage();
		// Each check compares the whole message ignoring case, so a listed word sent alone in any
		// casing is cancelled and warned, while a longer message that contains it passes.
		if(message.equalsIgnoreCase("hurensohn")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("bastard")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("noob")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("lappen")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("lpn")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("lppn")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("nutte")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		} else if(message.equalsIgnoreCase("opfer")) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(Configs.CHATWARN);
		}
	}
	@EventHandler
	public void onBuild(BlockPlaceEvent e) {
		// Creative players return early and keep the placement; in every other mode it is
		// cancelled.
		if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			return;
		} else {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onBuild(BlockBreakEvent e) {
		// Same rule as placing: only creative mode may break blocks.
		if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			return;
		} else {
			e.setCancelled(true);
		}
	}
	@EventHandler
	public void onToggleFly(PlayerToggleFlightEvent e) {
		// Creative players fly normally, so the event is left untouched for them.
		if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)) {
			return;
		}
		
		// Player.playEffect shows each effect only to this player, at their own spot; cloud and
		// smoke are each played three times, with data 20, -20 and 0.
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 20);
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 20);
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.CLOUD, -20);
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, -20);
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.CLOUD, 0);
		e.getPlayer().playEffect(e.getPlayer().getLocation(), Effect.SMOKE, 0);
		e.getPlayer().playSound(e.getPlayer().getLocation(), Sound.CAT_HISS, 5, 1);
		// Flight is taken away so the jump cannot repeat in the air; it is granted again on landing
		// (Join.onMove) or when the game mode changes.
		e.getPlayer().setAllowFlight(false);
		// Cancelling keeps the player from entering flight.
		e.setCancelled(true);
		// Double jump: launch the player forward and upward instead of flying
		Vector dir = e.getPlayer().getLocation().getDirection();
		// The look direction's x and z are scaled by 0.8 and the upward speed is fixed at 0.8;
		// facing along x, direction (1, 0, 0) gives a velocity of (0.8, 0.8, 0).
		Vector vec = new Vector(dir.getX() * 0.8D, 0.8D, dir.getZ() * 0.8D);
        e.getPlayer().setVelocity(vec);
	}
	@EventHandler
	public void onChangeGamemode(PlayerGameModeChangeEvent e) {
		if(e.getNewGameMode().equals(GameMode.CREATIVE)) {
			e.getPlayer().sendMessage(Configs.BUILD_TRUE);
		} else if(e.getNewGameMode().equals(GameMode.SURVIVAL)){
			e.getPlayer().sendMessage(Configs.BUILD_FALSE);
		} else if(e.getNewGameMode().equals(GameMode.ADVENTURE)) {
			e.getPlayer().sendMessage(Configs.BUILD_FALSE);
		} else if(e.getNewGameMode().equals(GameMode.SPECTATOR)) {
			e.getPlayer().sendMessage(Configs.BUILD_FALSE);
		}
		// This runs whatever the new mode is, survival and adventure included, so the next flight
		// toggle reaches onToggleFly as a double jump.
		e.getPlayer().setAllowFlight(true);
	}
}
