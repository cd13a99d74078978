/*
 * Checks start-up and the riftteam command on a booted game. Registry entries must exist after
 * boot. The command must cycle and report a player's RiftTeam, be refused while the world's
 * RiftGame flag is set, and keep its value across a respawn. Variables are read from Main.player's
 * capability, and messages from the newest Main.seen line.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.block.LimestoneBlock;

import net.minecraft.server.Main;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

class StartTest {
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static String lastSeen() {
		// Throws if Main.seen is empty; it is only called after a command that reports a message.
		return Main.seen.get(Main.seen.size() - 1);
	}

	@Test
	void modLoadsAndFillsItsObjectHolders() {
		assertNotNull(LimestoneBlock.block);
		assertEquals(LimestoneBlock.block, ForgeRegistries.BLOCKS.getValue(new ResourceLocation("creraces:limestone")));
		assertNotNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation("creraces:limestone")));
		assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:war_horn")));
	}

	/**
	 * Three calls cycle 0 to 1 (Blue), 2 (Red) and back to 0 (None). A fourth call sets 1 again,
	 * and that value must then also be visible on the client object's own copy of the variables.
	 */
	@Test
	void riftTeamCyclesBlueRedNoneAndSyncsTheClient() {
		Main.login("Cycler");
		Main.run("/riftteam");
		assertEquals(1, vars().RiftTeam);
		assertTrue(lastSeen().contains("Blue"));
		Main.run("/riftteam");
		assertEquals(2, vars().RiftTeam);
		assertTrue(lastSeen().contains("Red"));
		Main.run("/riftteam");
		assertEquals(0, vars().RiftTeam);
		assertTrue(lastSeen().contains("None"));
		Main.run("/riftteam");
		CreracesModVariables.PlayerVariables client = net.minecraft.client.Minecraft.func_71410_x().field_71439_g
				.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
		assertEquals(1, client.RiftTeam);
	}

	@Test
	void riftTeamRefusedWhileRiftGameRuns() {
		Main.login("Refused");
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(Main.server.func_241755_D_());
		map.RiftGame = true;
		// The finally block clears the flag, so later tests in the shared world are not refused.
		try {
			Main.run("/riftteam");
			assertEquals(0, vars().RiftTeam);
			assertTrue(lastSeen().contains("cannot switch Team"));
		} finally {
			map.RiftGame = false;
		}
	}

	@Test
	void playerVariablesSurviveRespawn() {
		Main.login("Respawner");
		Main.run("/riftteam");
		Main.run("respawn");
		assertEquals(1, vars().RiftTeam);
	}
}
