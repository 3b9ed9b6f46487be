// Stand-in for the Bukkit server: a console host. It reads plugin.yml, creates the plug-in's main class and its commands,
// calls onEnable, turns each line of standard input into what a player's action makes the server do
// (see the README), and calls onDisable at the end of the input.
package org.bukkit.console;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager, BukkitScheduler, ItemFactory, ScoreboardManager {
	private final PrintStream out;
	private final ConsoleWorld world = new ConsoleWorld();
	private final Map<String, ConsolePlayer> players = new LinkedHashMap<String, ConsolePlayer>();
	private final Map<String, PluginCommand> commands = new LinkedHashMap<String, PluginCommand>();
	private final List<Handler> handlers = new ArrayList<Handler>();
	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private JavaPlugin plugin;
	private String pluginName;

	public ConsoleServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		server.enable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.handle(line);
		}
		server.disable();
	}

	/** Loads the plug-in that plugin.yml names, with its commands, and enables it. */
	@SuppressWarnings("unchecked")
	public void enable() throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(ConsoleServer.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) description.get("commands");
		if (declared != null) {
			for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
				Object usage = command.getValue() == null ? null : command.getValue().get("usage");
				commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), (String) usage));
			}
		}
		pluginName = description.get("name") + " v" + description.get("version");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		out.println("Enabling " + pluginName);
		// Calls onEnable straight away, while Bukkit calls onLoad first; this stub never calls
		// onLoad.
		plugin.onEnable();
	}

	public void disable() {
		out.println("Disabling " + pluginName);
		// Unlike Bukkit, disabling here cancels none of the plug-in's tasks and unregisters none
		// of its listeners.
		plugin.onDisable();
	}

	/** Does what one line says; a line it can't read gets one line saying so. */
	public void handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			if (!run(words)) {
				out.println("can't read: " + line);
			}
		} catch (RuntimeException e) {
			out.println("can't read: " + line + " (" + e + ")");
		}
	}

	private boolean run(String[] words) {
		switch (words[0]) {
		case "":
			return true;
		case "join":
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
			return true;
		case "quit":
			quit(player(words[1]));
			return true;
		case "weather":
			fire(new WeatherChangeEvent());
			return true;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				tick();
			}
			return true;
		case "show":
			player(words[1]).show();
			return true;
		case "block":
			out.println(block(words, 1).getType());
			return true;
		default:
			return run(player(words[0]), words);
		}
	}

	private boolean run(ConsolePlayer player, String[] words) {
		if (words[1].startsWith("/")) {
			command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			return true;
		}
		switch (words[1]) {
		case "chat":
			String message = String.join(" ", Arrays.copyOfRange(words, 2, words.length));
			if (fire(new PlayerChatEvent(player, message))) {
				broadcastMessage("<" + player.getName() + "> " + message);
			}
			return true;
		case "use":
			fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getInventory().getItem(Integer.parseInt(words[2]))));
			return true;
		case "click":
			ConsoleInventory screen = player.getScreen();
			fire(new InventoryClickEvent(player, screen, screen.getItem(Integer.parseInt(words[2]))));
			return true;
		case "move":
			Location from = player.getLocation();
			boolean turns = words.length > 5;
			Location to = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
					turns ? Float.parseFloat(words[5]) : from.getYaw(), turns ? Float.parseFloat(words[6]) : from.getPitch());
			if (fire(new PlayerMoveEvent(player, to))) {
				player.teleport(to);
			}
			return true;
		case "sneak":
			player.sneaking = Boolean.parseBoolean(words[2]);
			return true;
		case "fly":
			if (player.getAllowFlight() && fire(new PlayerToggleFlightEvent(player))) {
				player.flying = true;
			}
			return true;
		case "gamemode":
			GameMode mode = GameMode.valueOf(words[2].toUpperCase());
			if (fire(new PlayerGameModeChangeEvent(player, mode))) {
				player.setGameMode(mode);
			}
			return true;
		case "place":
			Material type = Material.valueOf(words[5].toUpperCase());
			// Fires before the block changes, so handlers see the old block, while Bukkit fires
			// BlockPlaceEvent with the block already placed and reverts it on a cancel.
			if (fire(new BlockPlaceEvent(player))) {
				block(words, 2).setType(type);
			}
			return true;
		case "break":
			if (fire(new BlockBreakEvent(player))) {
				block(words, 2).setType(Material.AIR);
			}
			return true;
		case "drop":
			fire(new PlayerDropItemEvent(player));
			return true;
		case "hurt":
			fire(new EntityDamageEvent(player));
			return true;
		case "hit":
			fire(new EntityDamageByEntityEvent(player(words[2])));
			return true;
		default:
			return false;
		}
	}

	private void join(String name, String[] permissions) {
		if (players.containsKey(name)) {
			throw new IllegalArgumentException(name + " is online");
		}
		ConsolePlayer player = new ConsolePlayer(out, name, world.getSpawnLocation(), permissions);
		players.put(name, player);
		PlayerJoinEvent event = new PlayerJoinEvent(player, "§e" + name + " joined the game");
		fire(event);
		if (event.getJoinMessage() != null && !event.getJoinMessage().isEmpty()) {
			broadcastMessage(event.getJoinMessage());
		}
	}

	private void quit(ConsolePlayer player) {
		PlayerQuitEvent event = new PlayerQuitEvent(player, "§e" + player.getName() + " left the game");
		fire(event);
		players.remove(player.getName());
		if (event.getQuitMessage() != null && !event.getQuitMessage().isEmpty()) {
			broadcastMessage(event.getQuitMessage());
		}
	}

	private void command(ConsolePlayer player, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			player.sendMessage("Unknown command. Type \"/help\" for help.");
			return;
		}
		try {
			command.execute(player, label, args);
		} catch (RuntimeException e) {
			player.sendMessage("§cAn internal error occurred while attempting to perform this command");
			out.println("error in /" + label + ": " + e);
		}
	}

	private ConsolePlayer player(String name) {
		ConsolePlayer player = players.get(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " is online");
		}
		return player;
	}

	private Block block(String[] words, int at) {
		return world.getBlockAt(Integer.parseInt(words[at]), Integer.parseInt(words[at + 1]), Integer.parseInt(words[at + 2]));
	}

	/** Hands the event to each handler for it, in the order registered; true when nobody cancelled it. */
	private boolean fire(Event event) {
		// Runs handlers in registration order only, while Bukkit sorts them by EventPriority
		// first.
		for (Handler handler : handlers) {
			if (handler.type.isInstance(event) && !(handler.ignoreCancelled && event.isCancelled())) {
				try {
					handler.method.invoke(handler.listener, event);
				} catch (InvocationTargetException | IllegalAccessException e) {
					out.println("error in " + handler.method + ": " + (e.getCause() != null ? e.getCause() : e));
				}
			}
		}
		if (event.isCancelled()) {
			out.println("cancelled: " + event.getClass().getSimpleName());
		}
		return !event.isCancelled();
	}

	private void tick() {
		tick++;
		for (Task task : new ArrayList<Task>(tasks)) {
			if (task.due <= tick) {
				tasks.remove(task);
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					out.println("error in a task: " + e);
				}
			}
		}
	}

	@Override
	public Collection<? extends Player> getOnlinePlayers() {
		// Returns a modifiable snapshot, while Bukkit returns an unmodifiable view of the online
		// players.
		return new ArrayList<ConsolePlayer>(players.values());
	}

	@Override
	public World getWorld(String name) {
		return name.equalsIgnoreCase(world.getName()) ? world : null;
	}

	@Override
	public int broadcastMessage(String message) {
		// Prints the message once, while Bukkit sends it to each online player, so no per-player
		// lines appear.
		out.println("broadcast: " + message);
		return players.size();
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public ItemFactory getItemFactory() {
		return this;
	}

	@Override
	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Ignores the owner and accepts any size, while Bukkit throws IllegalArgumentException
		// unless the size is a multiple of 9.
		return new ConsoleInventory(size, title);
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		// Finds only public methods, inherited ones included, while Bukkit also registers
		// non-public handler methods declared in the listener's class.
		for (Method method : listener.getClass().getMethods()) {
			EventHandler annotation = method.getAnnotation(EventHandler.class);
			if (annotation != null && method.getParameterTypes().length == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				handlers.add(new Handler(listener, method, annotation.ignoreCancelled()));
			}
		}
	}

	@Override
	public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
		Task scheduled = new Task(tick + delay, task);
		tasks.add(scheduled);
		return scheduled;
	}

	@Override
	public ItemMeta getItemMeta(Material material) {
		// Gives every material but air a plain ConsoleItemMeta, while Bukkit gives a type-specific
		// meta such as LeatherArmorMeta for leather armour.
		return material == Material.AIR ? null : new ConsoleItemMeta();
	}

	@Override
	public Scoreboard getNewScoreboard() {
		return new ConsoleScoreboard();
	}

	private static class Handler {
		final Listener listener;
		final Method method;
		final Class<?> type;
		final boolean ignoreCancelled;

		Handler(Listener listener, Method method, boolean ignoreCancelled) {
			this.listener = listener;
			this.method = method;
			this.type = method.getParameterTypes()[0];
			this.ignoreCancelled = ignoreCancelled;
		}
	}

	private static class Task implements BukkitTask {
		final long due;
		final Runnable runnable;

		Task(long due, Runnable runnable) {
			this.due = due;
			this.runnable = runnable;
		}
	}
}
