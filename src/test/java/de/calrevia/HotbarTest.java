/*
 * Plays hotbar use and menu clicks through console lines and checks menus, teleports, boots and
 * visibility. "use N" uses hotbar slot N: 0 is the navigator, 1 the hide toggle, 7 the gadgets.
 * "click N" clicks slot N of the menu that is open. "tick N" advances the scheduler by N ticks,
 * which drives the delayed effects.
 */
package de.calrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calrevia.main.Configs;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** The hotbar's navigator, gadgets and hide toggle, and what boots and plates do to a walking player. */
public class HotbarTest extends ConsoleTest {

	@Test
	public void navigatorTeleportsToSpawnAndWarps() {
		// Spawn is set at 5 65 5 with yaw 45 and warp 1 at 20 65 20. Alice then moves to 30 65 30,
		// so each teleport shows as a change of position.
		run("join Alice system.setspawn system.setwarp", "Alice move 5 65 5 45 0", "Alice /setspawn", "Alice move 20 65 20",
				"Alice /setwarp 1", "Alice move 30 65 30");
		String out = run("Alice use 0", "show Alice");
		assertTrue(out.contains("Alice open: " + Configs.NAVIGATOR + ": 4=Warp1: §eChange in config, 11=Warp2: §eChange in config, "
				+ "13=§6Spawn, 15=Warp3: §eChange in config, 22=Warp4: §eChange in config, 26=§cClose"));
		// Slot 13 is the spawn entry; she lands on the stored point with its yaw.
		assertTrue(run("Alice click 13", "show Alice").contains("Alice at world 5.0 65.0 5.0 yaw 45.0"));
		out = run("Alice click 4", "show Alice");
		assertTrue(out.contains("Alice at world 20.0 65.0 20.0 "));
		// Clicking a warp both teleports and closes the menu.
		assertTrue(out.contains("Alice open: none"));
		// Warp 2 was never set. Clicking it sends WARPNOTSET and still closes the menu, and she
		// stays at warp 1.
		out = run("Alice use 0", "Alice click 11", "show Alice");
		assertTrue(out.contains("to Alice: " + Configs.WARPNOTSET));
		assertTrue(out.contains("Alice open: none"));
		assertTrue(run("Alice use 0", "Alice click 26", "show Alice").contains("Alice open: none"));
		// In creative the click event shows as cancelled, but clicking spawn still moves her from
		// warp 1 back to 5 65 5.
		out = run("Alice gamemode creative", "Alice use 0", "Alice click 13", "show Alice");
		assertTrue(out.contains("cancelled: InventoryClickEvent"));
		assertTrue(out.contains("Alice at world 5.0 65.0 5.0 "));
	}

	@Test
	public void navigatorTakesSpawnAndCloseSlotsFromItemSlots() throws Exception {
		YamlConfiguration slots = file("ItemSlots.yml");
		// The menu follows the slots saved in ItemSlots.yml. With Spawn at 0 and Close at 8, the
		// entries list in slot order around the fixed warp slots 4 and 11.
		slots.set("Spawn.slot", 0);
		slots.set("Close.slot", 8);
		save(slots, "ItemSlots.yml");
		String out = run("join Alice", "Alice use 0", "show Alice");
		assertTrue(out.contains(": 0=§6Spawn, 4=Warp1"));
		assertTrue(out.contains("8=§cClose, 11=Warp2"));
	}

	@Test
	public void gadgetsPutBootsOnAndOff() {
		// Slot 40 of the gadgets menu opens the shoes menu, and slot 53 closes the menu.
		String out = run("join Alice system.boots.speed", "Alice use 7", "show Alice");
		assertTrue(out.contains("Alice open: " + Configs.GADGETS + ": 13=§5Helm, 22=§5Brust, 31=§5Hose, 40=" + Configs.SHOES
				+ ", 53=" + Configs.BACK));
		out = run("Alice click 40", "show Alice");
		// With only system.boots.speed, slot 15 offers speed boots and slots 11, 13 and 17 show
		// NOTAVAILABLE. Slot 9 takes boots off.
		assertTrue(out.contains("Alice open: " + Configs.SHOES + ": 9=" + Configs.WEAROFF + ", 11=" + Configs.NOTAVAILABLE + ", 13="
				+ Configs.NOTAVAILABLE + ", 15=" + Configs.SPEEDBOOTS + ", 17=" + Configs.NOTAVAILABLE));
		out = run("Alice click 15", "show Alice");
		// Choosing boots puts them on and closes the menu.
		assertTrue(out.contains("boots: " + Configs.SPEEDBOOTS));
		assertTrue(out.contains("Alice open: none"));
		assertTrue(run("Alice use 7", "Alice click 40", "Alice click 9", "show Alice").contains("boots: none"));
		assertTrue(run("Alice use 7", "Alice click 53", "show Alice").contains("Alice open: none"));
	}

	@Test
	public void bootsActOnMove() {
		// All three boot permissions are given, so each pair can be picked in turn. Speed boots
		// act on the next move, which sets the walk speed to 0.4.
		run("join Alice system.boots.speed system.boots.airwalker system.boots.fly", "Alice use 7", "Alice click 40", "Alice click 15");
		assertTrue(run("Alice move 1 65 1", "show Alice").contains("walk speed 0.4"));

		// Slot 13 gives the air-walking boots. At 3 70 3 glass appears below her at y 69, on her
		// block and its east neighbour 4 69 3 but not the diagonal 4 69 4.
		run("Alice use 7", "Alice click 40", "Alice click 13", "Alice move 3 70 3");
		assertEquals("GLASS\nGLASS\nAIR\n", run("block 3 69 3", "block 4 69 3", "block 4 69 4"));
		// Twenty ticks later the glass has turned back to air.
		assertEquals("AIR\nAIR\n", run("tick 20", "block 3 69 3", "block 4 69 3"));

		// Slot 17 gives the flying boots, and yaw 90 turns her to face -x. A plain move resets the
		// walk speed to 0.2 and allows flight without starting it.
		run("Alice use 7", "Alice click 40", "Alice click 17", "Alice move 3 65 3 90 0");
		assertTrue(run("Alice move 4 65 3", "show Alice").contains("walk speed 0.2, allow flight true, flying false, velocity 0.0 0.0 0.0"));
		// While she sneaks, a move pushes her along her look. At yaw 90 the stub's getDirection is
		// (-1, 0, 0), which gives the velocity -0.6 0 0.
		assertTrue(run("Alice sneak true", "Alice move 5 65 3", "show Alice").contains("velocity -0.6 0.0 0.0"));
	}

	@Test
	public void anIronPlateLaunchesThePlayer() {
		// She places the plate in creative, where building is allowed, then returns to survival so
		// that stepping on it counts.
		run("join Alice", "Alice gamemode creative", "Alice place 3 65 0 IRON_PLATE", "Alice gamemode survival");
		// With yaw 0 her look is +z, so the launch shows 2.5 along z and 1.2 upward.
		assertTrue(run("Alice move 3 65 0", "show Alice").contains("velocity 0.0 1.2 2.5"));
	}

	@Test
	public void hidePlayersTogglesWithACooldownAndHidesNewcomers() {
		run("join Alice", "join Bob");
		// The second use comes within the cooldown, so it only sends COOLDOWN and Bob stays
		// hidden. The hidden state is stored per player name in Hideplayers.yml.
		String out = run("Alice use 1", "Alice use 1", "show Alice");
		assertTrue(out.contains("Alice hidden: [Bob]"));
		assertTrue(out.contains("to Alice: " + Configs.COOLDOWN));
		assertTrue(file("Hideplayers.yml").getBoolean("Alice"));

		// After 40 ticks the cooldown is over. Carl joins while Alice hides players and is hidden
		// from her at once. The next use shows everyone with a title and stores false.
		out = run("tick 40", "join Carl", "show Alice", "Alice use 1", "show Alice", "tick 40");
		assertTrue(out.contains("Alice hidden: [Bob, Carl]"));
		assertTrue(out.contains("title to Alice:  / " + Configs.SHOWPLAYER_MESSAGE));
		assertTrue(out.contains("Alice hidden: []"));
		assertFalse(file("Hideplayers.yml").getBoolean("Alice"));
	}
}
