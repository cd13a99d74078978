/*
 * Drives the mod's items, effects and procedures through the Main test harness. Each test logs in
 * a named player, sets race and Mana on the player capability, and runs text commands such as
 * give, use, useon, attack and tick. It then checks the resulting effects, capability values,
 * blocks and messages. Tests share one booted server and world, so helpers clear stray entities,
 * and any map flag a test switches on is switched off again in a finally block. Main.seen records
 * messages in order.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.block.SummonedDirtBlock;
import mc.sayda.creraces.enchantment.MermaidAffinityEnchantment;
import mc.sayda.creraces.item.EmpoweredAirStaffItem;
import mc.sayda.creraces.item.PufferfishJuiceItem;
import mc.sayda.creraces.item.PufferfishJuiceMixItem;
import mc.sayda.creraces.item.WaterResistanceMixItem;
import mc.sayda.creraces.potion.AirElementEffectPotionEffect;
import mc.sayda.creraces.potion.EarthElementEffectPotionEffect;
import mc.sayda.creraces.potion.FireElementEffectPotionEffect;
import mc.sayda.creraces.potion.RevealingPotion;
import mc.sayda.creraces.potion.WaterResistancePotion;
import mc.sayda.creraces.potion.WildHuntEffectPotionEffect;
import mc.sayda.creraces.procedures.ElfUltimateProcedure;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.potion.PotionUtils;
import net.minecraft.potion.Potions;
import net.minecraft.server.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;

class CombatItemTest {
	/** A creature standing in the player's line of fire. */
	static class Target extends LivingEntity {
		static final EntityType<Target> TYPE = new EntityType<>(null, EntityClassification.MONSTER, 0.6f, 1.8f);

		Target(World world) {
			super(TYPE, world);
		}
	}

	/**
	 * Boots the harness once for the class. Later helpers rely on Main.server and on the
	 * Main.player that login sets.
	 */
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	/**
	 * Returns null when the player has no capability, so a test would then fail with a
	 * NullPointerException.
	 */
	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Map variables of the server world returned by func_241755_D_. Changes to them persist across
	 * tests unless a test resets them.
	 */
	static CreracesModVariables.MapVariables map() {
		return CreracesModVariables.MapVariables.get(Main.server.func_241755_D_());
	}

	/**
	 * Each call logs in the named player and then sets race and Mana directly on the capability,
	 * without a sync.
	 */
	static void player(String name, double race, double mana) {
		Main.login(name);
		// other test classes leave mobs in the shared world; shots must meet only this test's targets
		Main.player.field_70170_p.getEntities().stream().filter(e -> e != Main.player).forEach(e -> e.func_70106_y());
		vars().IsRace = race;
		vars().Mana = mana;
	}

	/**
	 * Places a target at z offset dz from (0.5, 64, 0.5), so targetAhead(5) stands at z 5.5.
	 */
	static Target targetAhead(double dz) {
		Target target = new Target(Main.player.field_70170_p);
		target.func_70107_b(0.5, 64, 0.5 + dz);
		Main.player.field_70170_p.func_217376_c(target);
		return target;
	}

	/**
	 * Throws if no message has been recorded yet.
	 */
	static String lastSeen() {
		return Main.seen.get(Main.seen.size() - 1);
	}

	@Test
	void staffsWorkForAnElfWithManaAndRefuseOthers() {
		// With 500 Mana the water staff use is empowered: 260 is charged, leaving 240, and the
		// Regeneration amplifier is 1.
		player("Elf", 12, 500);
		Main.run("give creraces:water_staff");
		Main.run("use");
		assertEquals(240, vars().Mana);
		assertEquals(1, Main.player.func_70660_b(Effects.field_76428_l).func_76458_c());
		assertTrue(Main.player.func_70644_a(Effects.field_206827_D));
		// After one tick the given air staff has been replaced in the main hand by the empowered
		// one, and the air element effect is on.
		Main.run("give creraces:air_staff");
		Main.player.func_70071_h_();
		assertSame(EmpoweredAirStaffItem.block, Main.player.func_184614_ca().func_77973_b());
		assertTrue(Main.player.func_70644_a(AirElementEffectPotionEffect.potion));
		// Using it on the block below charges 40 Mana (240 to 200) and sets the vertical velocity
		// to 1.2.
		Main.run("useon 0 63 0");
		assertEquals(200, vars().Mana);
		assertEquals(1.2, Main.player.func_213322_ci().field_72448_b, 1e-9);
		// Griefing must be on for the earth staff to place its block. The finally block turns it
		// off again so later tests start with it off.
		map().RaceGriefing = true;
		try {
			Main.run("give creraces:earth_staff");
			Main.run("use");
			assertSame(SummonedDirtBlock.block, Main.player.field_70170_p.func_180495_p(new BlockPos(0, 64, 3)).func_177230_c());
			// The earth staff charges 150, leaving 50, which is too little for a second use.
			assertEquals(50, vars().Mana);
			Main.run("use");
			assertEquals("[status] Not enough Mana!", lastSeen());
		} finally {
			map().RaceGriefing = false;
		}

		// A race value of 0 is refused: no Mana is taken, no Regeneration is given, and the
		// message names the Elf requirement.
		player("Human", 0, 500);
		Main.run("give creraces:water_staff");
		Main.run("use");
		assertEquals(500, vars().Mana);
		assertFalse(Main.player.func_70644_a(Effects.field_76428_l));
		assertTrue(lastSeen().contains("Only an Elf"));
		// One tick later the refused staff is gone from the main hand.
		Main.player.func_70071_h_();
		assertTrue(Main.player.func_184614_ca().func_190926_b());
	}

	@Test
	void shotsFlyAndApplyTheirEffectsOnHit() {
		// PassiveStacks starts at 3, and the four shots together leave 2.
		player("Hunter", 4, 0);
		vars().PassiveStacks = 3;
		Object[][] shots = {{"creraces:blinding_dart", Effects.field_76440_q}, {"creraces:capture_net", Effects.field_76421_d},
				{"creraces:harpy_feather", null}, {"creraces:spectral_skyfall", Effects.field_188423_x}};
		// Each shot gets a fresh target 5 blocks ahead and four ticks to fly. The harpy feather
		// has no effect to check, so nothing is asserted for it.
		for (Object[] shot : shots) {
			Target target = targetAhead(5);
			Main.run("give " + shot[0]);
			Main.run("use");
			Main.run("tick 4");
			if (shot[1] != null)
				assertTrue(target.func_70644_a((net.minecraft.potion.Effect) shot[1]), shot[0] + " hit");
			target.func_70106_y();
		}
		assertEquals(2, vars().PassiveStacks);

		// The Mare attach shot must leave the player riding the target it hits.
		player("Mare", 0, 0);
		Target body = targetAhead(5);
		Main.run("give creraces:mare_attach");
		Main.run("use");
		Main.run("tick 4");
		assertSame(body, Main.player.func_184187_bx());
		body.func_70106_y();

		// With race 3.1, the dragonborn staff sets the target alight and leaves it at 17 health,
		// while the player does not burn.
		player("Dragonborn", 3.1, 0);
		Target burnt = targetAhead(5);
		Main.run("give creraces:dragonborn_staff");
		Main.run("use");
		Main.run("tick 4");
		assertTrue(burnt.func_70027_ad());
		assertEquals(17, burnt.func_110143_aJ(), 1e-6);
		assertFalse(Main.player.func_70027_ad());
		burnt.func_70106_y();

		// The dagger is used in a melee attack on a target 1 block ahead, which must gain the
		// checked effect.
		Target bleeding = targetAhead(1);
		Main.run("give creraces:predator_dagger");
		Main.run("attack");
		assertTrue(bleeding.func_70644_a(Effects.field_76436_u));
		bleeding.func_70106_y();
	}

	@Test
	void pufferfishJuiceIsDrunkAndTheBrewsTurnBottlesIntoTheirPotions() {
		player("Drinker", 0, 0);
		// Two juices are given and one is drunk, so one stays in hand and the effect is on.
		Main.run("give creraces:pufferfish_juice 2");
		Main.run("use");
		assertTrue(Main.player.func_70644_a(Effects.field_76427_o));
		assertEquals(1, Main.player.func_184614_ca().func_190916_E());

		ItemStack[] slots = {awkward(), awkward(), new ItemStack(Items.field_151068_bn)};
		// One brew with a two-item ingredient stack runs on slots 0 to 2. Both awkward bottles
		// become Revealing, while the third, a plain potion bottle, keeps Potions.field_185229_a.
		BrewingRecipeRegistry.brewPotions(slots, new ItemStack(Items.field_151061_bv, 2), new int[]{0, 1, 2});
		assertSame(RevealingPotion.potionType, PotionUtils.func_185191_c(slots[0]));
		assertSame(RevealingPotion.potionType, PotionUtils.func_185191_c(slots[1]));
		assertSame(Items.field_151068_bn, slots[2].func_77973_b());
		assertSame(Potions.field_185229_a, PotionUtils.func_185191_c(slots[2]));
		// Each mix item is brewed on a single slot. The pufferfish mix turns the plain bottle into
		// the juice item, and the water resistance mix turns a fresh awkward bottle into its
		// potion.
		BrewingRecipeRegistry.brewPotions(slots, new ItemStack(PufferfishJuiceMixItem.block), new int[]{2});
		assertSame(PufferfishJuiceItem.block, slots[2].func_77973_b());
		slots[0] = awkward();
		BrewingRecipeRegistry.brewPotions(slots, new ItemStack(WaterResistanceMixItem.block), new int[]{0});
		assertSame(WaterResistancePotion.potionType, PotionUtils.func_185191_c(slots[0]));
	}

	/**
	 * A potion bottle set to Potions.field_185233_e, the base that the Revealing and water
	 * resistance brews start from.
	 */
	static ItemStack awkward() {
		return PotionUtils.func_185188_a(new ItemStack(Items.field_151068_bn), Potions.field_185233_e);
	}

	@Test
	void wildHuntStartsAndEnds() {
		player("Beast", 0, 0);
		// A two-tick Wild Hunt effect at once adds invisibility and amplifier 1 of the second
		// effect. After two ticks it has run out, invisibility is gone, and A1CD is 380.
		Main.player.func_195064_c(new EffectInstance(WildHuntEffectPotionEffect.potion, 2, 0));
		assertTrue(Main.player.func_70644_a(Effects.field_76441_p));
		assertEquals(1, Main.player.func_70660_b(Effects.field_76424_c).func_76458_c());
		Main.player.func_70071_h_();
		Main.player.func_70071_h_();
		assertFalse(Main.player.func_70644_a(WildHuntEffectPotionEffect.potion));
		assertFalse(Main.player.func_70644_a(Effects.field_76441_p));
		assertEquals(380, vars().A1CD);
	}

	@Test
	void elfUltimateUsesTheActiveElement() {
		player("Ultimate", 12, 0);
		// The procedure is called directly, with the point (10, 63, 10) as its coordinates.
		Map<String, Object> deps = new HashMap<>();
		deps.put("world", Main.player.field_70170_p);
		deps.put("x", 10.0);
		deps.put("y", 63.0);
		deps.put("z", 10.0);
		deps.put("entity", Main.player);
		ElfUltimateProcedure.executeProcedure(deps);
		// Without an element effect the ultimate is refused with a chat message.
		assertEquals("[chat] You need to activate a Element to be able to use A1!", lastSeen());
		// With the fire element it grants the checked effect and an ultimate cooldown of 280.
		Main.player.func_195064_c(new EffectInstance(FireElementEffectPotionEffect.potion, 100, 0));
		ElfUltimateProcedure.executeProcedure(deps);
		assertTrue(Main.player.func_70644_a(Effects.field_76426_n));
		assertEquals(280, vars().UltimateCooldown);
		Main.player.func_195063_d(FireElementEffectPotionEffect.potion);
		Main.player.func_195064_c(new EffectInstance(EarthElementEffectPotionEffect.potion, 100, 0));
		// With the earth element and griefing on, summoned dirt appears at (13, 64, 10) and (8,
		// 64, 8), and the cooldown is 400.
		map().RaceGriefing = true;
		try {
			ElfUltimateProcedure.executeProcedure(deps);
		} finally {
			map().RaceGriefing = false;
		}
		assertSame(SummonedDirtBlock.block, Main.player.field_70170_p.func_180495_p(new BlockPos(13, 64, 10)).func_177230_c());
		assertSame(SummonedDirtBlock.block, Main.player.field_70170_p.func_180495_p(new BlockPos(8, 64, 8)).func_177230_c());
		assertEquals(400, vars().UltimateCooldown);
	}

	@Test
	void armorIsWornDiscsPlayAndMermaidAffinityIsRegistered() {
		player("Wearer", 0, 0);
		// The head slot is cleared before each piece so a helmet can be equipped again. Use must
		// move each piece into its named slot and leave the hand empty.
		for (String[] piece : new String[][]{{"creraces:nely_wings_helmet", "HEAD"}, {"creraces:clear_armor_chestplate", "CHEST"},
				{"creraces:beanie_helmet", "HEAD"}}) {
			Main.player.func_184201_a(EquipmentSlotType.HEAD, ItemStack.field_190927_a);
			Main.run("give " + piece[0]);
			Main.run("use");
			assertEquals(piece[0], String.valueOf(Main.player.func_184582_a(EquipmentSlotType.valueOf(piece[1])).func_77973_b()));
			assertTrue(Main.player.func_184614_ca().func_190926_b());
		}
		vars().IsRace = 19; // a Slime wears no chestplate: it goes back into the inventory on the next tick
		Main.run("tick 1");
		assertTrue(Main.player.func_184582_a(EquipmentSlotType.CHEST).func_190926_b());
		assertTrue(Main.player.field_71071_by.field_70462_a.stream().anyMatch(s -> "creraces:clear_armor_chestplate".equals(String.valueOf(s.func_77973_b()))));
		vars().IsRace = 0;
		for (String disc : new String[]{"creraces:record_jeb", "creraces:record_rest", "creraces:cherubims_flight"}) {
			// The disc name's length picks the height (19, 20 and 25 characters give 89, 90 and
			// 95), so each disc gets its own freshly placed block.
			int y = 70 + disc.length();
			Main.player.field_70170_p.func_180501_a(new BlockPos(5, y, 5), Blocks.field_150421_aI.func_176223_P(), 3);
			Main.run("give " + disc);
			Main.run("useon 5 " + y + " 5");
			// All three discs report the same record name.
			assertEquals("[record] Now playing: creraces:hesa_fredrik", lastSeen());
			assertTrue(Main.player.func_184614_ca().func_190926_b());
		}
		// The enchantment must be created, and the level value checked is 1.
		assertNotNull(MermaidAffinityEnchantment.enchantment);
		assertEquals(1, MermaidAffinityEnchantment.enchantment.func_77325_b());
	}
}
