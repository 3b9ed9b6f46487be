package de.calrevia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.console.ConsoleServer;
import org.junit.Before;

/**
 * Each test starts from an empty plugins/Lobby and a fresh console server with the plug-in
 * enabled, and plays the lines a player's actions would make.
 */
public abstract class ConsoleTest {
	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void emptyFolder() throws Exception {
		Path folder = new File("plugins").toPath();
		if (Files.exists(folder)) {
			try (Stream<Path> paths = Files.walk(folder)) {
				// Deepest paths come first, so each folder is already empty when it is deleted.
				paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
			}
		}
		// Enabling after the wipe gives every test the files a first enable writes.
		start();
	}

	/** Starts a new server on the same folder; returns what enabling printed. */
	protected String start() throws Exception {
		// The buffer is reset each time, so the result holds only what this start printed.
		bytes.reset();
		// UTF-8 here and in output() keeps § and ➥ intact for the string checks.
		server = new ConsoleServer(new PrintStream(bytes, true, "UTF-8"));
		server.enable();
		return output();
	}

	/** Handles the lines; returns what they printed. */
	protected String run(String... lines) {
		bytes.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output();
	}

	private String output() {
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	protected static YamlConfiguration file(String name) {
		// Read fresh from disk on each call, so it shows what the plug-in last saved.
		return YamlConfiguration.loadConfiguration(new File("plugins/Lobby/" + name));
	}

	protected static void save(YamlConfiguration cfg, String name) throws IOException {
		cfg.save(new File("plugins/Lobby/" + name));
	}
}
