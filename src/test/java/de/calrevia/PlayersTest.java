/*
 * Plays joins, quits, chat, building and gamemode changes as console lines and checks names,
 * sidebars, blocks and cancelled events. "tick N" advances the scheduler, and the sidebar and
 * online count only change after it. A line "cancelled: X" is printed each time an event of type X
 * ends cancelled.
 */
package de.calrevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.calrevia.main.Configs;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

/** Joining and leaving, rank names, chat, building and the lobby's rules. */
public class PlayersTest extends ConsoleTest {

	@Test
	public void joinGivesHotbarRankTitleAndLaterTheSidebar() {
		// system.owner selects the Owner rank. The hotbar fills slots 0, 1, 7 and 8, and the tab
		// list name is Owner.Tablist with %Player% replaced. Joining broadcasts nothing.
		String out = run("join Alice system.owner", "show Alice");
		assertTrue(out.contains("Alice inventory: 0=" + Configs.NAVIGATOR + ", 1=" + Configs.HIDEPLAYER + ", 7=" + Configs.GADGETS
				+ ", 8=" + Configs.FRIENDS + ";"));
		assertTrue(out.contains("Alice tab list name: §4Owner §7┃ §4Alice"));
		assertTrue(out.contains("title to Alice: §6Wilkommen / §eauf §eChange in Config"));
		// The sidebar is not there right after joining; it appears once 5 ticks have passed.
		assertTrue(out.contains("Alice sidebar: none"));
		assertFalse(out.contains("broadcast"));

		out = run("tick 5", "show Alice");
		assertTrue(out.contains("Alice sidebar: §eChange in Config | §7  | §aRank | §7 ➥ §4Owner | §7       | §aCoins | §7 ➥ 0"));
		assertTrue(out.contains("§aOnline                    | §7 ➥ 1"));
	}

	@Test
	public void quitIsSilentAndTheOthersCountDropsFiveTicksLater() {
		// The first tick 5 lets both sidebars appear. After Bob quits, Alice's count still reads 2
		// at tick 4 and drops to 1 only at tick 5.
		run("join Alice", "join Bob", "tick 5");
		String out = run("quit Bob", "tick 4", "show Alice");
		assertFalse(out.contains("broadcast"));
		assertTrue(out.contains("| §7 ➥ 2"));
		assertTrue(run("tick 1", "show Alice").contains("| §7 ➥ 1"));
	}

	@Test
	public void theHighestRankNamesThePlayer() {
		// Mo has both mod and sup and is named Mod, the higher of the two. Sue's "System.Sup"
		// still counts, because the stub's permission checks ignore case. Pat has no rank
		// permission and becomes Player. After tick 5, Sue's sidebar shows her rank.
		String out = run("join Mo system.mod system.sup", "join Sue System.Sup", "join Pat", "show Mo", "show Sue", "show Pat",
				"Mo chat hi", "tick 5", "show Sue");
		assertTrue(out.contains("Mo tab list name: §cMod §7┃ §cMo"));
		assertTrue(out.contains("Sue tab list name: §9Sup §7┃ §9Sue"));
		assertTrue(out.contains("Pat tab list name: §8Player §7┃ §8Pat"));
		assertTrue(out.contains("broadcast: §cMod §7┃ §cMo §7» §7hi"));
		assertTrue(out.contains("§7 ➥ §9Sup"));
	}

	@Test
	public void chatIsBroadcastWithTheRankPrefixAndBannedWordsAreNot() throws Exception {
		YamlConfiguration ranks = file("RankDisplayNames.yml");
		// The chat line follows Owner.Chat from the file. The banned word "Noob" is never
		// broadcast; only a warning goes to Alice, and the server's "<Alice>" format never shows.
		ranks.set("Owner.Chat", "§6Boss %Player%: ");
		save(ranks, "RankDisplayNames.yml");
		String out = run("join Alice system.owner", "Alice chat hello there", "Alice chat Noob");
		assertTrue(out.contains("broadcast: §6Boss Alice: hello there"));
		assertTrue(out.contains("to Alice: " + Configs.CHATWARN));
		assertFalse(out.contains("Noob"));
		assertFalse(out.contains("<Alice>"));
	}

	@Test
	public void onlyCreativePlayersBuild() {
		// Outside creative, placing and breaking are undone, so the air and the grass stay. In
		// creative both take effect and Alice is told she may build.
		run("join Alice", "Alice place 1 65 1 GLASS", "Alice break 0 64 0");
		assertEquals("AIR\nGRASS\n", run("block 1 65 1", "block 0 64 0"));
		String out = run("Alice gamemode creative", "Alice place 1 65 1 GLASS", "Alice break 0 64 0");
		assertTrue(out.contains("to Alice: " + Configs.BUILD_TRUE));
		assertEquals("GLASS\nAIR\n", run("block 1 65 1", "block 0 64 0"));
	}

	@Test
	public void noDamageDropsClicksOrWeatherOutsideCreative() {
		// Outside creative, damage, hits, drops, inventory clicks and the weather change are each
		// cancelled.
		String out = run("join Alice", "join Bob", "Alice hurt", "Alice hit Bob", "Alice drop", "Alice click 0", "weather");
		assertTrue(out.contains("cancelled: EntityDamageEvent"));
		assertTrue(out.contains("cancelled: EntityDamageByEntityEvent"));
		assertTrue(out.contains("cancelled: PlayerDropItemEvent"));
		assertTrue(out.contains("cancelled: InventoryClickEvent"));
		assertTrue(out.contains("cancelled: WeatherChangeEvent"));
		out = run("Alice gamemode creative", "Alice drop", "Alice click 0", "Alice hurt");
		// In creative only the damage is still cancelled, so the text splits into two pieces
		// around one "cancelled".
		assertEquals(1, out.split("cancelled").length - 1);
	}

	@Test
	public void doubleJumpLaunchesAndWaitsForTheGround() {
		// At y 70 she is in the air. Only the first flight toggle is cancelled, because the launch
		// to 0 0.8 0.8 also takes flight away. It returns after she lands at 65 and moves again.
		run("join Alice", "Alice move 0.5 70 0.5");
		String out = run("Alice fly", "Alice fly", "Alice move 0.5 71 0.5", "show Alice");
		assertEquals(1, out.split("cancelled: PlayerToggleFlightEvent").length - 1);
		assertTrue(out.contains("allow flight false, flying false, velocity 0.0 0.8 0.8"));
		assertTrue(run("Alice move 0.5 65 0.5", "Alice move 1 65 1", "show Alice").contains("allow flight true"));

		// Changing gamemode to adventure sends BUILD_FALSE and leaves flight allowed. In creative
		// the toggle is no longer cancelled, so she really flies.
		out = run("Alice fly", "Alice gamemode adventure", "show Alice");
		assertTrue(out.contains("to Alice: " + Configs.BUILD_FALSE));
		assertTrue(out.contains("allow flight true"));
		out = run("Alice gamemode creative", "Alice fly", "show Alice");
		assertFalse(out.contains("cancelled"));
		assertTrue(out.contains("flying true"));
	}
}
