/*
 * Drives the race selection screens by button index. A respawn without a chosen race opens
 * HumanSelectorGUI, "click n" presses button n of the open screen, and screen() reports the open
 * screen's title. Choices are checked through the player's capability variables, advancement
 * progress and the recorded lines. For bans and teams they are also checked through the map
 * variables and /raceconfig settings, which the tests switch back off when done.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.item.RaceResetItem;
import mc.sayda.creraces.item.RaceSelectItem;

import net.minecraft.advancements.Advancement;
import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.util.ResourceLocation;

class RaceSelectionTest {
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static String screen() {
		// Null when no screen is open; otherwise the title text of the client's current screen.
		return Minecraft.func_71410_x().field_71462_r == null ? null : Minecraft.func_71410_x().field_71462_r.func_231171_q_().getString();
	}

	static boolean seen(String text) {
		return Main.seen.stream().anyMatch(l -> l.contains(text));
	}

	static boolean advanced(String id) {
		// Looks up the advancement by id on the server and reports whether the current player has
		// completed it.
		Advancement adv = Main.server.func_191949_aK().func_192778_a(new ResourceLocation(id));
		return Main.player.func_192039_O().func_192747_a(adv).func_192105_a();
	}

	/** A new player respawns and walks from the Human selector by "<<"/">>" (the close pair, shown while no race is chosen). */
	static void walk(String name, String... clicks) {
		Main.login(name);
		Main.run("respawn");
		assertEquals("HumanSelectorGUI", screen());
		for (String c : clicks)
			Main.run("click " + c);
	}

	@Test
	void respawnWithoutRaceOpensHumanSelectorAndSelectMakesHuman() {
		walk("Newcomer");
		assertTrue(advanced("creraces:choose_race"));
		Main.run("click 2");
		assertEquals(0, vars().IsRace);
		assertTrue(vars().HasChoosenRace);
		assertTrue(seen("Newcomer is now a Human"));
		assertTrue(seen("scale reset Newcomer"));
		assertEquals(null, screen());
		Main.run("respawn");
		assertEquals(null, screen());
	}

	@Test
	void withTeamsOnTheChosenRaceJoinsItsTeam() {
		Main.login("Teamer");
		Main.run("/raceconfig");
		Main.run("click 4");
		Main.run("click 0");
		Main.run("respawn");
		Main.run("click 2");
		assertTrue(seen("/team add Human (as Teamer)"));
		assertTrue(seen("/team join Human @s (as Teamer)"));
		Main.run("/raceconfig");
		Main.run("click 4");
		Main.run("click 0");
	}

	@Test
	void arrowsWalkTheSelectorsAndSelectMakesTheRace() {
		// Buttons 7 then 5 lead to DwarfSelectorGUI. Selecting there sets both IsRace and IsRace2
		// to 2 and grants played_dwarf.
		walk("Digger", "7", "5");
		assertEquals("DwarfSelectorGUI", screen());
		Main.run("click 2");
		assertEquals(2, vars().IsRace);
		assertEquals(2, vars().IsRace2);
		assertTrue(vars().HasChoosenRace);
		assertTrue(advanced("creraces:played_dwarf"));
		assertTrue(seen("Digger has made the advancement [creraces:played_dwarf]"));

		// Buttons 6 then 1 reach CR2SelectorGUI, 1 opens the goblin selector and 5 goes back. The
		// goblin choice sets race 20 and max health 14.
		walk("Sneak", "6", "1");
		assertEquals("CR2SelectorGUI", screen());
		Main.run("click 1");
		assertEquals("GoblinSelectorGUI", screen());
		Main.run("click 5");
		assertEquals("CR2SelectorGUI", screen());
		Main.run("click 1");
		Main.run("click 2");
		assertEquals(20, vars().IsRace);
		assertTrue(advanced("creraces:played_goblin"));
		assertTrue(seen("Sneak is now a Goblin"));
		assertEquals(14, Main.player.func_110138_aP(), "a Goblin's max health");
	}

	/** The test screens ("</>" on the Human selector): "+" pages to Test2GUI and back; letters make races 0 to 8 in id order. */
	@Test
	void testScreenLettersMakeTheRacesWithoutSelectors() {
		walk("Tester", "5");
		assertEquals("TestGUI", screen());
		Main.run("click 0");
		assertEquals("Test2GUI", screen());
		Main.run("click 0");
		assertEquals("TestGUI", screen());
		Main.run("click 4");
		assertEquals(3.1, vars().IsRace);
		assertTrue(advanced("creraces:played_dragonborn"));
	}

	@Test
	void bannedRaceCannotBeSelectedWhileTheBansAreOn() {
		// The map is shared, so both ban flags are reset and synced in finally. A race is refused
		// only while its BanRaceN and BanRaceAny are both set, and a refused choice leaves the
		// selector open with no race chosen. Each flag change is followed by syncData so it takes
		// effect.
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(Main.server.func_241755_D_());
		try {
			map.BanRace2 = true;
			map.BanRaceAny = true;
			map.syncData(Main.server.func_241755_D_());
			walk("Banned", "7", "5");
			Main.run("click 2");
			assertFalse(vars().HasChoosenRace);
			assertFalse(advanced("creraces:played_dwarf"));
			assertEquals("DwarfSelectorGUI", screen());
			map.BanRaceAny = false;
			map.syncData(Main.server.func_241755_D_());
			Main.run("click 2");
			assertEquals(2, vars().IsRace, "BanRace2 is not in force while BanRaceAny is off");
			map.BanRace2 = false;
			map.BanRaceAny = true;
			map.syncData(Main.server.func_241755_D_());
			walk("Unbanned", "7", "5");
			Main.run("click 2");
			assertTrue(vars().HasChoosenRace, "BanRaceAny bans only the races whose BanRaceN is set");
		} finally {
			map.BanRace2 = false;
			map.BanRaceAny = false;
			map.syncData(Main.server.func_241755_D_());
		}
	}

	@Test
	void infoScreensOpenGoBackAndFairiesPage() {
		// Button 3 on a selector opens its info screen, and 0 goes back. On the fairy info
		// screens, buttons 1 and 2 page between day, night and spring, and 0 returns to the fairy
		// selector.
		walk("Reader", "7", "5", "3");
		assertEquals("DwarfInfoGUI", screen());
		Main.run("click 0");
		assertEquals("DwarfSelectorGUI", screen());
		Main.run("click 5");
		assertEquals("FairySelectorGUI", screen());
		Main.run("click 3");
		assertEquals("DayFairyInfoGUI", screen());
		Main.run("click 1");
		assertEquals("NightFairyInfoGUI", screen());
		Main.run("click 2");
		assertEquals("SpringFairyInfoGUI", screen());
		Main.run("click 1");
		assertEquals("NightFairyInfoGUI", screen());
		Main.run("click 0");
		assertEquals("FairySelectorGUI", screen());
	}

	@Test
	void raceSelectItemOpensSelectorAndRaceResetLetsChooseAgain() {
		Main.login("Holder");
		Main.run("give creraces:race_select");
		Main.run("use");
		assertEquals("HumanSelectorGUI", screen());
		Main.run("click 2");
		assertTrue(vars().HasChoosenRace);
		assertEquals(0, Main.player.field_71071_by.count(RaceSelectItem.block));

		Main.run("give creraces:race_reset");
		Main.run("use");
		assertFalse(vars().HasChoosenRace);
		assertEquals(0, Main.player.field_71071_by.count(RaceResetItem.block));
		assertEquals("HumanSelectorGUI", screen());
		Main.run("click 7");
		Main.run("click 2");
		assertEquals(1, vars().IsRace);
		assertTrue(seen("Holder is now a Undead"));
	}
}
