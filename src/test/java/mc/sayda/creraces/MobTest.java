/*
 * Spawns the mod's mobs by command and checks their attributes, renderers, drops, taming replies,
 * ranged attacks and damage handling. The login helper clears every non-player entity, so spawn
 * can take the last entity in the world's list as the one just made and "attack" finds that mob. A
 * second player logged in with Main.login skips the clearing, which keeps the mob alive for the
 * owner tests.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.entity.AeryEntity;
import mc.sayda.creraces.entity.DominatorEntity;
import mc.sayda.creraces.entity.EarthElementalEntity;
import mc.sayda.creraces.entity.WandererEntity;
import mc.sayda.creraces.item.AeryShardItem;
import mc.sayda.creraces.item.RaceResetItem;

import net.minecraft.entity.Entity;
import net.minecraft.entity.IRendersAsItem;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.TameableEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.Main;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraftforge.fml.client.registry.RenderingRegistry;

class MobTest {
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	/** A fresh player alone in the world, so that "attack" hits the mob the test spawned. */
	static PlayerEntity login(String name) {
		// Removes each non-player entity from the new player's world, so mobs left by earlier
		// tests can't be the last entry.
		Main.login(name).field_70170_p.getEntities().forEach(e -> {
			if (!(e instanceof PlayerEntity))
				e.func_70106_y();
		});
		return Main.player;
	}

	/**
	 * Relies on the spawned mob being appended last. The cast is unchecked, so a wrong T fails
	 * only where the caller stores the result.
	 */
	static <T extends Entity> T spawn(String type) {
		Main.run("spawn creraces:" + type);
		var list = Main.player.field_70170_p.getEntities();
		@SuppressWarnings("unchecked")
		T e = (T) list.get(list.size() - 1);
		return e;
	}

	/**
	 * Throws if nothing has been recorded yet.
	 */
	static String lastSeen() {
		return Main.seen.get(Main.seen.size() - 1);
	}

	@Test
	void eachMobSpawnsWithItsDeclaredAttributesAndHasARenderer() {
		login("Spawner");
		// Map.ofEntries iterates in no set order, so each mob is checked on its own.
		Map<String, Double> health = Map.ofEntries(Map.entry("aery", 20.0), Map.entry("bertha", 100.0), Map.entry("crawler", 18.0),
				Map.entry("dominator", 4.0), Map.entry("earth_elemental", 40.0), Map.entry("fire_elemental", 20.0), Map.entry("ghoul", 20.0),
				Map.entry("skitter", 4.0), Map.entry("reaper", 10.0), Map.entry("wanderer", 8.0), Map.entry("rolling_barrel", 20.0),
				Map.entry("troll_pillar", 40.0));
		health.forEach((type, max) -> {
			MobEntity mob = spawn(type);
			// Max and current health both equal the listed value, so each mob spawns at full
			// health.
			assertEquals(max, mob.func_110138_aP(), type);
			assertEquals(max, mob.func_110143_aJ(), type);
			assertNotNull(RenderingRegistry.createRenderer(mob.func_200600_R()), type);
		});
		MobEntity bertha = spawn("bertha");
		assertEquals(7, bertha.func_233637_b_(Attributes.field_233823_f_));
		assertEquals(1, bertha.func_233637_b_(Attributes.field_233820_c_));
		assertEquals(0.4, ((MobEntity) spawn("aery")).func_233637_b_(Attributes.field_233822_e_));
	}

	@Test
	void spawnEggSpawnsItsMobOnTheBlockUsed() {
		login("EggUser");
		Main.run("give creraces:earth_elemental_spawn_egg");
		// Used on the block at y 63, the egg spawns the earth elemental on top at y 64 and leaves
		// the hand empty.
		Main.run("useon 5 63 5");
		Entity last = Main.player.field_70170_p.getEntities().get(Main.player.field_70170_p.getEntities().size() - 1);
		assertSame(EarthElementalEntity.entity, last.func_200600_R());
		assertEquals(64, last.func_226278_cu_());
		assertTrue(Main.player.func_184614_ca().func_190926_b());
	}

	@Test
	void aeryDropsItsShardOnDeath() {
		login("Slayer");
		LivingEntity aery = spawn("aery");
		// Damage from DamageSource.field_76379_h is refused. Player damage of 50 exceeds the
		// aery's 20 health and kills it.
		assertFalse(aery.func_70097_a(DamageSource.field_76379_h, 50));
		assertTrue(aery.func_70097_a(DamageSource.func_76365_a(Main.player), 50));
		assertFalse(aery.func_70089_S());
		assertTrue(Main.player.field_70170_p.getEntities().stream()
				.anyMatch(e -> e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == AeryShardItem.block));
	}

	@Test
	void pettingAnAeryTamesItHealsItForItsOwnerAndRefusesOthers() {
		PlayerEntity owner = login("Petter");
		TameableEntity aery = spawn("aery");
		// The first petting tames the aery to that player; a second one by the owner lifts health
		// from 10 to 12.
		aery.func_184230_a(owner, Hand.MAIN_HAND);
		assertTrue(aery.func_70909_n());
		assertTrue(aery.func_152114_e(owner));
		aery.func_70606_j(10);
		aery.func_184230_a(owner, Hand.MAIN_HAND);
		assertEquals(12, aery.func_110143_aJ());
		// Main.login is used here, not the login helper, so the aery survives. A stranger's
		// petting heals nothing, and the owner stays.
		PlayerEntity other = Main.login("Stranger");
		aery.func_184230_a(other, Hand.MAIN_HAND);
		assertEquals(12, aery.func_110143_aJ());
		assertTrue(aery.func_152114_e(owner));
		assertTrue(lastSeen().contains("This Aery does not know you"));
	}

	@Test
	void bigBerthaIsTamedByTheFirstPlayerAndKeepsItsOwner() {
		PlayerEntity owner = login("Tamer");
		TameableEntity bertha = spawn("bertha");
		// The first player to interact becomes the owner; a later player gets a reply, and the
		// owner is kept.
		bertha.func_184230_a(owner, Hand.MAIN_HAND);
		assertTrue(bertha.func_152114_e(owner));
		assertTrue(lastSeen().contains("Big Bertha now follows you"));
		PlayerEntity other = Main.login("Thief");
		bertha.func_184230_a(other, Hand.MAIN_HAND);
		assertTrue(bertha.func_152114_e(owner));
		assertTrue(lastSeen().contains("Big Bertha already has an owner"));
	}

	@Test
	void wandererShootsArrowsThatAreRaceResets() {
		login("Archer");
		MobEntity wanderer = spawn("wanderer");
		LivingEntity skitter = spawn("skitter");
		// With a target set, one tick is enough for the wanderer to fire an entity of type
		// WandererEntity.arrow, which renders as the race reset item.
		wanderer.func_70624_b(skitter);
		Main.run("tick 1");
		Entity shot = Main.player.field_70170_p.getEntities().stream().filter(e -> e.func_200600_R() == WandererEntity.arrow).findFirst().orElse(null);
		assertNotNull(shot);
		assertSame(RaceResetItem.block, ((IRendersAsItem) shot).func_184543_l().func_77973_b());
	}

	@Test
	void hittingAndKillingMobsRunsTheirHandlers() {
		login("Fighter");
		MobEntity dominator = spawn("dominator");
		// Both damage sources are refused and health stays at 4. Each "attack" takes 1, so one hit
		// leaves 3 and three more kill the dominator.
		assertFalse(dominator.func_70097_a(DamageSource.field_76379_h, 2));
		assertFalse(dominator.func_70097_a(DamageSource.field_76369_e, 2));
		assertEquals(4, dominator.func_110143_aJ());
		Main.run("attack");
		assertEquals(3, dominator.func_110143_aJ());
		Main.run("tick 1");
		// After a tick, the dominator's func_70638_az is the attacking player.
		assertSame(Main.player, dominator.func_70638_az());
		for (int i = 0; i < 3; i++)
			Main.run("attack");
		assertFalse(dominator.func_70089_S());
		assertSame(DominatorEntity.entity, dominator.func_200600_R());
		LivingEntity reaper = spawn("reaper");
		// The reaper refuses the same source and loses 1 of its 10 health to an attack.
		assertFalse(reaper.func_70097_a(DamageSource.field_76379_h, 5));
		Main.run("attack");
		assertEquals(9, reaper.func_110143_aJ());
	}
}
