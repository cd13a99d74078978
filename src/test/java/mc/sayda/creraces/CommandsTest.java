/*
 * Checks the mod's chat commands and menu screens through the Main harness. Results are read from
 * the player capability, the map variables, the open client screen's title and the recorded
 * messages. Chat commands carry a leading slash, and click n presses a button on the open screen.
 * Three tests remove operator rights at the end to show that the same action is then refused or
 * has no effect.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.server.Main;
import net.minecraft.world.server.ServerWorld;

class CommandsTest {
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static String lastSeen() {
		return Main.seen.get(Main.seen.size() - 1);
	}

	/**
	 * True if any recorded message so far contains the text, not only the newest one.
	 */
	static boolean seen(String text) {
		return Main.seen.stream().anyMatch(l -> l.contains(text));
	}

	/**
	 * Returns the title of the open client screen, or null when none is open.
	 */
	static String screen() {
		return Minecraft.func_71410_x().field_71462_r == null ? null : Minecraft.func_71410_x().field_71462_r.func_231171_q_().getString();
	}

	@Test
	void toggleCommandsFlipAndFlipBack() {
		Main.login("Toggler");
		// Each toggle command flips its flag, so running it twice must restore the starting state.
		Main.run("/racetrail");
		assertEquals(1, vars().TrailState);
		assertTrue(lastSeen().contains("Race Trail: \u00A7aON"));
		Main.run("/racetrail");
		assertEquals(0, vars().TrailState);
		Main.run("/racehints");
		assertTrue(vars().UseHints);
		Main.run("/racehints");
		assertFalse(vars().UseHints);
		assertTrue(lastSeen().contains("Race Hints: \u00A7cOFF"));
		Main.run("/racegui");
		assertTrue(vars().ShowRaceOverlay);
		Main.run("/racegui");
		assertFalse(vars().ShowRaceOverlay);
	}

	@Test
	void raceStringStoresTheWordAndNeedsOne() {
		Main.login("Stringer");
		Main.run("/racestring dwarf");
		assertEquals("dwarf", vars().RaceStringInput);
		assertTrue(lastSeen().contains("RaceString: dwarf"));
		// Without a word the command is refused, and the stored word stays as it was.
		Main.run("/racestring");
		assertTrue(lastSeen().startsWith("[command refused]"));
		assertEquals("dwarf", vars().RaceStringInput);
	}

	@Test
	void creracesCommandWorksOnItsTargetForOpsOnly() {
		Main.login("Target");
		// Setting the race must also mark it as chosen. The respawn check fails if any message
		// after it reports that something has gone wrong.
		Main.run("/creraces setrace Target 2");
		assertEquals(2, vars().IsRace);
		assertTrue(vars().HasChoosenRace);
		int before = Main.seen.size();
		Main.run("respawn");
		assertFalse(Main.seen.subList(before, Main.seen.size()).stream().anyMatch(l -> l.contains("Something has gone wrong")), "IsRace2 was set too");
		assertEquals(2, vars().IsRace);
		Main.run("/creraces ranking @s 1");
		assertEquals(1, vars().RaceRanking);
		// After swap with 0, SkillSelect must be 1.
		Main.run("/creraces swap @p 0");
		assertEquals(1, vars().SkillSelect);
		Main.run("/creraces check @s 0");
		assertTrue(lastSeen().contains("Target is the race: Dwarf (2.0)"));
		// The test subcommand lists the player's values and also broadcasts them.
		Main.run("/creraces test @s 0");
		assertTrue(lastSeen().contains("UltimateCooldown2: 0.0"));
		assertTrue(seen("[broadcast] IsRace: 2.0"));
		// An unknown player name and an unknown subcommand each give their own message.
		Main.run("/creraces setrace Nobody 3");
		assertTrue(lastSeen().contains("No target was found"));
		Main.run("/creraces fly @s 0");
		assertTrue(lastSeen().contains("Unknown command: fly"));
		// After deop the same command is refused, and the race stays 2.
		Main.run("/deop Target");
		Main.run("/creraces setrace @s 5");
		assertTrue(lastSeen().startsWith("[command refused]"));
		assertEquals(2, vars().IsRace);
	}

	@Test
	void raceConfigFlipsKeptMapSettingsAndRaceBans() {
		Main.login("Admin");
		ServerWorld world = Main.server.func_241755_D_();
		try {
			Main.run("/raceconfig");
			assertEquals("ServerConfigMenu", screen());
			// Buttons 1 and 12 switch on race griefing and bonus damage, and the client world's
			// copy must follow.
			Main.run("click 1");
			Main.run("click 12");
			assertTrue(CreracesModVariables.MapVariables.get(world).RaceGriefing);
			assertTrue(CreracesModVariables.MapVariables.get(world).BonusDamage);
			assertTrue(CreracesModVariables.MapVariables.get(Minecraft.func_71410_x().field_71441_e).BonusDamage);
			// Button 10 opens the ban menu and at the same time puts the bans in force; pressed
			// again later, it takes them out of force.
			Main.run("click 10");
			assertEquals("RaceBanMenu", screen());
			assertTrue(CreracesModVariables.MapVariables.get(Minecraft.func_71410_x().field_71441_e).BanRaceAny, "\"Race Bans\" puts the bans in force");
			// Buttons 6 and 21 ban races 4 and 20. Button 0 first goes back a screen, then closes
			// the menu.
			Main.run("click 6");
			Main.run("click 21");
			assertTrue(CreracesModVariables.MapVariables.get(world).BanRace4);
			assertTrue(CreracesModVariables.MapVariables.get(world).BanRace20);
			Main.run("click 0");
			assertEquals("ServerConfigMenu", screen());
			Main.run("click 0");
			assertNull(screen());
			// Calling unloadAll on the world's func_217481_x object and then fetching the map
			// variables again checks that the flags survive a reload.
			world.func_217481_x().unloadAll();
			CreracesModVariables.MapVariables reloaded = CreracesModVariables.MapVariables.get(world);
			assertTrue(reloaded.RaceGriefing && reloaded.BonusDamage && reloaded.BanRaceAny && reloaded.BanRace4 && reloaded.BanRace20);
			Main.run("/raceconfig");
			Main.run("click 10");
			assertFalse(CreracesModVariables.MapVariables.get(world).BanRaceAny, "and again out of force");
			Main.run("close");
			// Race 5 was never clicked, so it stays unbanned.
			assertFalse(reloaded.BanRace5);
			Main.run("/deop Admin");
			Main.run("/raceconfig");
			assertNull(screen());
		} finally {
			// Every flag the test may have set is cleared and synced, so later tests start from
			// the defaults.
			CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(world);
			map.RaceGriefing = map.BonusDamage = map.BanRaceAny = map.BanRace4 = map.BanRace20 = false;
			map.syncData(world);
		}
	}

	@Test
	void debugScreenButtonsForOpsOnly() {
		Main.login("Debugger");
		Main.run("/creraces debug @s 0");
		assertEquals("DebugMenu", screen());
		// Button 0 clears the ultimate cooldown.
		vars().UltimateCooldown = 40;
		Main.run("click 0");
		assertEquals(0, vars().UltimateCooldown);
		// Buttons 1 and 3 set ranking 1 and 100 skill points, button 4 clears the points, button 2
		// sets the style to 1, and button 5 opens the human selector.
		Main.run("click 1");
		Main.run("click 3");
		assertEquals(1, vars().RaceRanking);
		assertEquals(100, vars().SkillPoints);
		Main.run("click 4");
		assertEquals(0, vars().SkillPoints);
		Main.run("click 2");
		assertEquals(1, vars().RaceStyle);
		Main.run("click 5");
		assertEquals("HumanSelectorGUI", screen());
		Main.run("/creraces debug @s 0");
		// With permission level 0, button 3 of the reopened menu must not grant points.
		Main.player.setPermissionLevel(0);
		Main.run("click 3");
		assertEquals(0, vars().SkillPoints);
	}

	@Test
	void raceStatsScreenShowsTheRaceAndGoesBack() {
		Main.login("Reader");
		// Race 4 shows 16 hp on the stats screen, both as a label and in a message, and button 0
		// closes the screen.
		Main.run("/creraces stats @s 4");
		assertEquals("RaceStatsGUI", screen());
		assertEquals("16 hp", vars().StatLabel1);
		assertTrue(seen("Health: 16 hp"));
		Main.run("click 0");
		assertNull(screen());
	}
}
