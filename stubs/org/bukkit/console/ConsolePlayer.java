// Stand-in for the Bukkit server: a player, who keeps what the plug-in changes and prints what it is sent.
package org.bukkit.console;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.util.Vector;

public class ConsolePlayer implements Player {
	private final PrintStream out;
	private final String name;
	private final Set<String> permissions = new HashSet<String>();
	private final Set<String> hidden = new LinkedHashSet<String>();
	private final List<PotionEffect> effects = new ArrayList<PotionEffect>();
	private final ConsoleInventory inventory = new ConsoleInventory(36, "container.inventory");
	private Location location;
	private GameMode gameMode = GameMode.SURVIVAL;
	private float walkSpeed = 0.2F, fallDistance;
	boolean sneaking, flying;
	private boolean allowFlight;
	private Vector velocity = new Vector(0, 0, 0);
	private String listName;
	private Scoreboard scoreboard;
	private InventoryView view;
	private double health = 20;

	public ConsolePlayer(PrintStream out, String name, Location location, String... permissions) {
		this.out = out;
		this.name = name;
		this.listName = name;
		this.location = location;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		// Prints the message to the stream given at construction, where Bukkit sends it to the
		// player's client.
		out.println("to " + name + ": " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only the names given at construction count here, while Bukkit also grants defaults, such
		// as those for operators, and child permissions.
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public boolean teleport(Location to) {
		// Always returns true and fires no event, while Bukkit fires a PlayerTeleportEvent and
		// returns false when that event is cancelled.
		location = copy(to);
		return true;
	}

	@Override
	public Location getLocation() {
		return copy(location);
	}

	private static Location copy(Location l) {
		return new Location(l.getWorld(), l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
	}

	@Override
	public World getWorld() {
		return location.getWorld();
	}

	@Override
	public void setVelocity(Vector velocity) {
		this.velocity = velocity;
	}

	@Override
	public void setFallDistance(float distance) {
		fallDistance = distance;
	}

	@Override
	public boolean isOnGround() {
		return location.getBlock().getRelative(BlockFace.DOWN).getType() != Material.AIR;
	}

	@Override
	public ConsoleInventory getInventory() {
		return inventory;
	}

	@Override
	public GameMode getGameMode() {
		return gameMode;
	}

	void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	@Override
	public InventoryView openInventory(Inventory inventory) {
		return view = new InventoryView(inventory);
	}

	@Override
	public void closeInventory() {
		view = null;
	}

	/** The inventory on its screen: the open one, else its own. */
	ConsoleInventory getScreen() {
		return view != null ? (ConsoleInventory) view.getTopInventory() : inventory;
	}

	@Override
	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
	}

	boolean getAllowFlight() {
		return allowFlight;
	}

	@Override
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player.getName());
		}
	}

	@Override
	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	@Override
	public void setPlayerListName(String name) {
		listName = name;
	}

	@Override
	public void sendTitle(String title, String subtitle) {
		out.println("title to " + name + ": " + title + " / " + subtitle);
	}

	/** A console shows no effects. */
	@Override
	public void playEffect(Location location, Effect effect, int data) {
	}

	/** A console plays no sounds. */
	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
	}

	@Override
	public void setWalkSpeed(float speed) {
		// Takes any value, while Bukkit throws IllegalArgumentException for values outside -1 to
		// 1.
		walkSpeed = speed;
	}

	@Override
	public boolean isSneaking() {
		return sneaking;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		effects.add(effect);
		return true;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public double getHealth() {
		return health;
	}

	@Override
	public void setHealth(double health) {
		// Takes any value, while Bukkit throws IllegalArgumentException for health below 0 or
		// above the maximum health.
		this.health = health;
	}

	/** Prints its state, a line for each part. */
	void show() {
		out.println(name + " at " + location);
		out.println(name + " gamemode " + gameMode + ", walk speed " + walkSpeed + ", allow flight " + allowFlight
				+ ", flying " + flying + ", velocity " + velocity + ", fall distance " + fallDistance);
		out.println(name + " tab list name: " + listName);
		out.println(name + " sidebar: " + (scoreboard == null ? "none" : scoreboard));
		out.println(name + " hidden: " + hidden);
		out.println(name + " effects: " + effects);
		out.println(name + " inventory: " + inventory + "; boots: " + ConsoleInventory.name(inventory.getBoots()));
		out.println(name + " open: " + (view == null ? "none" : getScreen().getTitle() + ": " + getScreen()));
	}
}
