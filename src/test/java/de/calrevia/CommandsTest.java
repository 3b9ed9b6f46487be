/*
 * Checks the files that enabling writes and the three setting commands. Each test starts with the
 * folder emptied and the server enabled by ConsoleTest. Commands are typed as console lines, and
 * the tests check the printed lines and the YAML files under plugins/Lobby.
 */
package de.calrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calrevia.main.Configs;
import de.calrevia.main.Warp;

import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Enable's files and the commands /setspawn, /setwarp and /language. */
public class CommandsTest extends ConsoleTest {

	@Test
	public void enableWritesDefaultsAndKeepsWhatAnOwnerEdited() throws Exception {
		// These values come from a plain enable on an empty folder.
		assertEquals("en", file("config.yml").getString("Language"));
		assertEquals("§4Owner §7┃ §4%Player%", file("RankDisplayNames.yml").getString("Owner.Tablist"));
		YamlConfiguration slots = file("ItemSlots.yml");
		assertEquals(399, slots.getInt("Spawn.type"));
		// An owner's edit is saved, then start() enables a new server on the same folder; the
		// edited name must survive, and the other slots must still read back.
		slots.set("Spawn.name", "§aHub");
		save(slots, "ItemSlots.yml");

		start();
		assertEquals("§aHub", file("ItemSlots.yml").getString("Spawn.name"));
		assertEquals(26, file("ItemSlots.yml").getInt("Close.slot"));
	}

	@Test
	public void setspawnStoresTheSpawnWhereJoiningPlayersLand() {
		// With no spawn stored yet, the joining player is told in German that the point is not
		// set, and lands at 0.5 65 0.5.
		String out = run("join Alice system.setspawn", "show Alice");
		assertTrue(out.contains("to Alice: §cDer Punkt wurde noch nicht gesetzt"));
		assertTrue(out.contains("Alice at world 0.5 65.0 0.5 "));

		// Bob lacks system.setspawn, so he only gets the permission text. He joined after Alice
		// stored 10 65 -4 with yaw 90, so he lands there.
		out = run("Alice move 10 65 -4 90 0", "Alice /setspawn", "join Bob", "Bob /setspawn", "show Bob");
		assertTrue(out.contains("to Alice: §eThe Spawn was set"));
		assertTrue(out.contains("to Bob: " + Configs.PERMISSION));
		assertTrue(out.contains("Bob at world 10.0 65.0 -4.0 yaw 90.0 pitch 0.0"));
		assertFalse(out.contains("to Alice: /setspawn"));
	}

	@Test
	public void setwarpStoresWarpsOneToFour() {
		// The bare "/setwarp" and "/setwarp 5" both give the usage hint, because only 1 to 4 are
		// accepted; the check at 5.X confirms that nothing was stored for 5.
		String out = run("join Alice system.setwarp", "Alice move 3 65 7 180 10", "Alice /setwarp 2", "Alice /setwarp",
				"Alice /setwarp 5", "join Bob", "Bob /setwarp 1");
		assertTrue(out.contains("to Alice: §eWarp 2 was set"));
		assertTrue(out.contains("to Alice: §c/setwarp [1-4] §7to set the warps"));
		assertTrue(out.contains("to Bob: " + Configs.PERMISSION));
		assertFalse(out.contains("to Alice: /setwarp"));
		assertFalse(file("warps.yml").contains("5.X"));
		// Warp.getLocation reads back the position and look Alice had when she set warp 2.
		Location warp = Warp.getLocation("2");
		assertEquals("world 3.0 65.0 7.0 yaw 180.0 pitch 10.0", warp.toString());
	}

	@Test
	public void languageSwitchesAndMessagesFollow() {
		// Bob has no system.language permission. His refusal is in German because Alice switched
		// to DE before he typed. FR is refused, so "§cFR" never appears.
		String out = run("join Alice system.language", "join Bob", "Alice /language", "Alice /language DE", "Alice /language FR",
				"Bob /language");
		assertTrue(out.contains("Currently: §cEN"));
		assertTrue(out.contains("to Alice: §7The Language was set to §cDE"));
		assertFalse(out.contains("§cFR"));
		assertTrue(out.contains("to Bob: §cDu darfst diesen Befehl nicht ausführen"));
		assertFalse(out.contains("to Alice: /language"));
		// The stored value is "DE" in upper case, although the default written on enable was "en".
		assertEquals("DE", file("config.yml").getString("Language"));
	}

	@Test
	public void anUnknownLanguageInTheConfigFallsBackToEnglish() throws Exception {
		YamlConfiguration config = file("config.yml");
		// An unknown language makes enabling broadcast a warning. The messages then fall back to
		// English, as the PERMISSION text shows.
		config.set("Language", "fr");
		save(config, "config.yml");
		assertTrue(start().contains("broadcast: §cThe language you have set in the config is Wrong"));
		assertEquals("§cYou don't have permissions to use that command", Configs.PERMISSION);
	}
}
