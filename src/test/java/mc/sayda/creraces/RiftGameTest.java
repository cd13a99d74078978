/*
 * Tests the rift minigame. inRift logs a player in and sends it to the rift through a start
 * button. The tests then spawn units, kill them with overwhelming damage, and read the map and
 * player variables and the last recorded line. RiftGame and RiftReward are shared map variables,
 * so tests that set them clear them in finally. Kill credit reaches the mod's handlers through the
 * damage source, which kill builds from the killer when that killer is a player.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.block.HealthRelicBlock;
import mc.sayda.creraces.block.StartButtonBlock;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.PillagerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.server.Main;
import net.minecraft.util.DamageSource;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

class RiftGameTest {
	/**
	 * Text form of the rift's dimension key as stored in PlayerVariables.Dimension.
	 */
	static final String RIFT = "ResourceKey[minecraft:dimension / creraces:the_rift]";

	@BeforeAll
	static void boot() {
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars(Entity player) {
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static CreracesModVariables.MapVariables map() {
		return CreracesModVariables.MapVariables.get(Main.server.func_241755_D_());
	}

	static ServerWorld rift() {
		// Looks up the rift world by its dimension key.
		return Main.server.func_71218_a(RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("creraces:the_rift")));
	}

	/**
	 * Throws when nothing has been recorded yet.
	 */
	static String lastSeen() {
		return Main.seen.get(Main.seen.size() - 1);
	}

	/** Logs in a player and takes it to the rift by a start button in the overworld: the mod records the player's world
	 * when it joins and whenever it changes worlds. */
	static ServerPlayerEntity inRift(String name) {
		Main.login(name);
		assertEquals("ResourceKey[minecraft:dimension / minecraft:overworld]", vars(Main.player).Dimension);
		Main.run("place 0 64 1 creraces:start_button");
		Main.run("useon 0 64 1");
		assertSame(rift(), Main.player.field_70170_p);
		assertEquals(RIFT, vars(Main.player).Dimension);
		return Main.player;
	}

	static Entity spawn(String type) {
		Main.run("spawn creraces:" + type);
		// Takes the last entity in the player's world, relying on a new spawn being appended at
		// the end.
		return Main.player.field_70170_p.getEntities().get(Main.player.field_70170_p.getEntities().size() - 1);
	}

	static void kill(Entity victim, Entity killer) {
		// 100000 damage is far above any health set in these tests. A player killer gives a player
		// damage source so death handlers see who killed; any other killer uses
		// DamageSource.field_76377_j.
		victim.func_70097_a(killer instanceof ServerPlayerEntity ? DamageSource.func_76365_a((ServerPlayerEntity) killer) : DamageSource.field_76377_j,
				100000);
	}

	@Test
	void startButtonInTheOverworldTakesNearbyPlayersToTheRift() {
		// The player arrives at y 120 in the rift, and within 120 ticks a start button stands at 0
		// 120 0.
		ServerPlayerEntity player = inRift("Traveller");
		assertTrue(rift().getEntities().contains(player));
		assertEquals(120, player.func_226278_cu_());
		Main.run("tick 120");
		assertSame(StartButtonBlock.block, rift().func_180495_p(new BlockPos(0, 120, 0)).func_177230_c(), "the platform is built where they are");
	}

	@Test
	void opStartsAndStopsTheRiftGameWithTheStartButton() {
		// The player isn't deopped here, unlike in the next test, so the button may manage the
		// game. Pressing it sets RiftGame and places health relics at 71 107 27 and 120 107 27; a
		// second press stops the game.
		inRift("Op");
		try {
			Main.run("place 0 120 1 creraces:start_button");
			Entity nexus = spawn("nexus_red");
			Main.run("useon 0 120 1");
			assertTrue(map().RiftGame);
			assertFalse(nexus.func_70089_S(), "a new game first kills the last game's units");
			assertTrue(lastSeen().contains("RiftGame now \u00A7aActive"));
			assertSame(HealthRelicBlock.block, rift().func_180495_p(new BlockPos(71, 107, 27)).func_177230_c());
			assertSame(HealthRelicBlock.block, rift().func_180495_p(new BlockPos(120, 107, 27)).func_177230_c());
			// while the game runs, /riftteam refuses and the team stays
			Main.run("/riftteam");
			assertEquals("[chat] You cannot switch Team while a RiftGame is active!", lastSeen());
			// RiftTeam stays 0 because the switch was refused.
			assertEquals(0, vars(Main.player).RiftTeam);
			Main.run("useon 0 120 1");
			assertFalse(map().RiftGame);
			assertTrue(lastSeen().contains("RiftGame now \u00A7cDeactive"));
		} finally {
			map().RiftGame = false;
		}
	}

	@Test
	void playerBelowOpLevelFourMayNotManageTheRiftGame() {
		inRift("Guest");
		// After /deop the button leaves the game off and replies with the permission message.
		Main.run("/deop Guest");
		Main.run("place 0 120 1 creraces:start_button");
		Main.run("useon 0 120 1");
		assertFalse(map().RiftGame);
		assertEquals("[chat] You don't have a high enough permission level to manage a RiftGame!", lastSeen());
	}

	@Test
	void healthRelicHealsPlayersByItWhileTheGameRunsAndComesBack() {
		ServerPlayerEntity player = inRift("Healer");
		try {
			map().RiftGame = true;
			// Standing just above the relic at 71 107 27 with 5 health, the player uses it and is
			// healed to full with an added effect, and the relic block is removed. After 600 ticks
			// the relic is back.
			player.func_70107_b(71.5, 108, 27.5);
			player.func_70606_j(5);
			Main.run("place 71 107 27 creraces:health_relic");
			Main.run("useon 71 107 27");
			assertEquals(player.func_110138_aP(), player.func_110143_aJ());
			assertTrue(player.func_70644_a(Effects.field_76428_l));
			assertFalse(rift().func_180495_p(new BlockPos(71, 107, 27)).func_177230_c() == HealthRelicBlock.block);
			Main.run("tick 600");
			assertSame(HealthRelicBlock.block, rift().func_180495_p(new BlockPos(71, 107, 27)).func_177230_c());
		} finally {
			map().RiftGame = false;
		}
	}

	@Test
	void nexusDyingEndsTheGameWithTheOtherTeamWinning() {
		ServerPlayerEntity player = inRift("Breaker");
		try {
			map().RiftGame = true;
			// The red nexus's death broadcasts the blue win, sets RiftReward to 1 and ends the
			// game. The blue nexus's death still broadcasts with RiftGame already off, and sets
			// RiftReward to 2.
			kill(spawn("nexus_red"), player);
			assertEquals("[broadcast] The Red Nexus has been taken down making the \u00A79Blue \u00A7fteam win!", lastSeen());
			assertEquals(1, map().RiftReward);
			assertFalse(map().RiftGame);
			kill(spawn("nexus_blue"), player);
			assertTrue(lastSeen().contains("Blue Nexus has been taken down making the \u00A74Red"));
			assertEquals(2, map().RiftReward);
		} finally {
			map().RiftReward = 0;
		}
	}

	@Test
	void turretsHaveAnAuraOnEnemiesAndAnnounceTheirDeath() {
		ServerPlayerEntity player = inRift("Raider");
		// With RiftTeam 2, a tick near the blue tier 1 turret applies the slowing effect. With
		// RiftTeam 1, after the effect is removed, a tick adds none.
		vars(player).RiftTeam = 2;
		Entity turret = spawn("turret_blue_1");
		Main.run("tick 1");
		assertTrue(player.func_70644_a(Effects.field_76421_d));
		vars(player).RiftTeam = 1;
		player.func_195063_d(Effects.field_76421_d);
		Main.run("tick 1");
		assertFalse(player.func_70644_a(Effects.field_76421_d));
		kill(turret, player);
		// The team named as destroyer is the colour opposite the turret's: the red turret's line
		// names Blue although the killer is still on team 1.
		assertEquals("[broadcast] The Blue Turret (Tier 1) has been destroyed by the \u00A74Red \u00A7fteam!", lastSeen());
		kill(spawn("turret_red_2"), player);
		assertEquals("[broadcast] The Red Turret (Tier 2) has been destroyed by the \u00A79Blue \u00A7fteam!", lastSeen());
	}

	@Test
	void killingOwnRiftUnitsCostsKarmaWithAHint() {
		ServerPlayerEntity player = inRift("Karmic");
		vars(player).RiftTeam = 1;
		vars(player).UseHints = true;
		// On team 1, killing a blue minion lowers Karma by 1 with a status hint, while a red
		// minion leaves it unchanged. A pillager adds 2, taking Karma from -1 to 1.
		kill(spawn("minion_blue"), player);
		assertEquals(-1, vars(player).Karma);
		assertEquals("[status] Karma decreased by 1!", lastSeen());
		kill(spawn("minion_red"), player);
		assertEquals(-1, vars(player).Karma);
		Entity pillager = new PillagerEntity(null, player.field_70170_p);
		player.field_70170_p.func_217376_c(pillager);
		kill(pillager, player);
		assertEquals(1, vars(player).Karma, "an illager is worth 2");
	}

	@Test
	void killingDifferentPlayersBuildsAMultiKillStreak() {
		ServerPlayerEntity killer = inRift("Slayer");
		World world = killer.field_70170_p;
		// Four kills with Bob repeated make a streak of 3. MultiKillString holds the latest
		// victim, and the timer is reset to 600.
		for (String name : new String[] { "Ann", "Bob", "Bob", "Cid" }) {
			ServerPlayerEntity victim = new ServerPlayerEntity(Main.server, (ServerWorld) world, name, UUID.randomUUID());
			world.func_217376_c(victim);
			kill(victim, killer);
		}
		assertEquals(3, vars(killer).MultiKill);
		assertEquals(600, vars(killer).MultiKillTimer);
		assertEquals("Cid", vars(killer).MultiKillString);
		// the death message follows the death event's broadcast, as in the game
		assertEquals("[broadcast] \u00A76\u00A7oSlayer has scored a Triple Kill!", Main.seen.get(Main.seen.size() - 2));
		assertEquals(1, Main.seen.stream().filter(l -> l.contains("Slayer has scored a Double Kill!")).count());
		// Kills of players leave Karma at 0.
		assertEquals(0, vars(killer).Karma);
		// After 599 ticks the timer is at 1 and the streak holds. The next tick brings it to 0 and
		// clears MultiKill and MultiKillActive.
		Main.run("tick 599");
		assertEquals(3, vars(killer).MultiKill, "the streak lasts while its timer runs");
		Main.run("tick 1");
		assertEquals(0, vars(killer).MultiKillTimer);
		assertEquals(0, vars(killer).MultiKill, "the timer ran out: the streak ends");
		assertFalse(vars(killer).MultiKillActive);
	}
}
