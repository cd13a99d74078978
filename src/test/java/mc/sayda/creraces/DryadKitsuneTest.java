/*
 * Exercises the mod's dryad, kitsune and fairy content through the Main harness. Main.boot runs
 * once per class, and each test logs in a named player, which becomes Main.player. The test then
 * drives that player with text commands passed to Main.run and checks blocks, capability variables
 * and the lines gathered in Main.seen. The static helpers read through whichever player and world
 * are current, so each one must be called after the login it refers to. Shared state that outlives
 * a test, the random tick rule and the map's pocket count, is put back in finally blocks.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import mc.sayda.creraces.block.DryadExpansionPanelBlock;
import mc.sayda.creraces.block.DryadLogBlock;
import mc.sayda.creraces.block.DryadLogCoreBlock;
import mc.sayda.creraces.block.DryadPetrifiedWoodBlock;
import mc.sayda.creraces.block.DryadSaplingBlock;
import mc.sayda.creraces.block.ToriBellBlock;
import mc.sayda.creraces.block.WeatheredRedStrippedOakLogBlock;
import mc.sayda.creraces.block.WeatheredToriBellBlock;
import mc.sayda.creraces.enchantment.TheDryadsBlessingEnchantment;
import mc.sayda.creraces.item.DryadAppleItem;
import mc.sayda.creraces.item.DryadSapItem;
import mc.sayda.creraces.item.GoldenDryadAppleItem;
import mc.sayda.creraces.potion.FriendOfTheForestEffectPotionEffect;
import mc.sayda.creraces.potion.TheTreesBlessingPotionEffect;
import mc.sayda.creraces.potion.ThornsEffectPotionEffect;
import mc.sayda.creraces.potion.TrueInvisibilityPotionEffect;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effects;
import net.minecraft.server.Main;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistries;

class DryadKitsuneTest {
	/**
	 * Text form of a dimension key as the mod stores it in PlayerVariables.Dimension; it is
	 * compared as a plain string.
	 */
	static final String OVERWORLD = "ResourceKey[minecraft:dimension / minecraft:overworld]";

	@BeforeAll
	static void boot() {
		Main.boot();
	}

	/**
	 * Reads the current player's variables. Because of orElse(null), a player without the
	 * capability makes every field access in these tests throw a NullPointerException.
	 */
	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static ServerWorld world() {
		return Main.server.func_241755_D_();
	}

	/**
	 * Looks up the block at the given coordinates in the world from world(), never in the world
	 * the player stands in.
	 */
	static Block at(int x, int y, int z) {
		return world().func_180495_p(new BlockPos(x, y, z)).func_177230_c();
	}

	/**
	 * Substring match over every line recorded so far, not only the newest, so a message sent
	 * several steps earlier still counts.
	 */
	static boolean seen(String text) {
		return Main.seen.stream().anyMatch(l -> l.contains(text));
	}

	/**
	 * Replaces the main hand with a new stack of the given count, discarding whatever was held.
	 */
	static void hold(net.minecraft.item.IItemProvider item, int count) {
		Main.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, count));
	}

	/**
	 * Growth is random. At the default speed five ticks must leave no core; then the speed is
	 * raised so that forty ticks surely finish the tree.
	 */
	@Test
	void saplingGrowsIntoTheTreeAndTheRemoverTakesItBack() {
		Main.login("Grower");
		vars().IsRace = 9.3;
		GameRules.IntegerValue speed = world().func_82736_K().get(GameRules.field_223610_m);
		// The rule lives in the shared world, so it is set back to 3 even when a command throws.
		try {
			Main.run("place 10 64 10 creraces:dryad_sapling");
			Main.run("tick 5");
			assertFalse(at(10, 65, 10) == DryadLogCoreBlock.block, "randomTickSpeed 3: growth is rare");
			speed.set(1000); // 0.001 * 1000: every random tick of the sapling grows it
			Main.run("tick 40");
		} finally {
			speed.set(3);
		}
		// The core grows one block above the planted sapling. The block beneath may still be the
		// sapling or already a log, so both pass.
		assertSame(DryadLogCoreBlock.block, at(10, 65, 10));
		Block base = at(10, 64, 10);
		assertTrue(base == DryadLogBlock.block || base == DryadSaplingBlock.block);
		// a dryad sneaks and uses the tree remover on the core
		Main.run("give creraces:dryad_tree_remover");
		Main.run("sneak on");
		Main.run("useon 10 65 10");
		Main.run("sneak off");
		// A sneaking use on the core clears the core and the block below it. It also gives
		// TheTreesBlessing, puts a sapling back in the inventory and sends a message about a 25
		// minute grace period.
		assertSame(Blocks.field_150350_a, at(10, 65, 10));
		assertSame(Blocks.field_150350_a, at(10, 64, 10));
		assertSame(Blocks.field_196660_k, at(10, 63, 10));
		assertTrue(Main.player.func_70644_a(TheTreesBlessingPotionEffect.potion));
		assertTrue(Main.player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == DryadSaplingBlock.block.func_199767_j()));
		assertTrue(seen("25 minute grace period"));
		// the remover does nothing on other blocks
		Main.run("give creraces:dryad_tree_remover");
		Main.run("sneak on");
		Main.run("useon 10 63 10");
		Main.run("sneak off");
		assertSame(Blocks.field_196660_k, at(10, 63, 10));
		// The main hand still holds a stack after the remover is used on a block that isn't a
		// core.
		assertFalse(Main.player.func_184614_ca().func_190926_b());
	}

	/**
	 * The log's break handler is called directly with the player. It poisons a player without race
	 * value 9.3 and spares one that has it.
	 */
	@Test
	void breakingTheTreePoisonsAllButDryads() {
		Main.login("Logger");
		BlockPos pos = new BlockPos(20, 64, 20);
		world().func_180501_a(pos, DryadLogBlock.block.func_176223_P(), 3);
		DryadLogBlock.block.func_196270_a(world().func_180495_p(pos), world(), pos, Main.player);
		assertTrue(Main.player.func_70644_a(Effects.field_76436_u));
		// A new login makes Main.player a fresh player, so the earlier poison can't carry over
		// into the second check.
		Main.login("Dryad");
		vars().IsRace = 9.3;
		DryadLogBlock.block.func_196270_a(world().func_180495_p(pos), world(), pos, Main.player);
		assertFalse(Main.player.func_70644_a(Effects.field_76436_u));
	}

	/**
	 * With Mana 100 the apples stay plain and a message is shown. With 500 all three become golden
	 * dryad apples and Mana drops to 100, a cost of 400 for the whole stack.
	 */
	@Test
	void logCoreBlessesApplesWithManaAndTurnsBottlesIntoSap() {
		Main.login("Blesser");
		world().func_180501_a(new BlockPos(30, 64, 30), DryadLogCoreBlock.block.func_176223_P(), 3);
		vars().IsRace = 9.3;
		vars().Mana = 100;
		hold(Items.field_151153_ao, 3);
		Main.run("useon 30 64 30");
		assertSame(Items.field_151153_ao, Main.player.func_184614_ca().func_77973_b());
		assertTrue(seen("Not enough Mana!"));
		vars().Mana = 500;
		Main.run("useon 30 64 30");
		assertSame(GoldenDryadAppleItem.block, Main.player.func_184614_ca().func_77973_b());
		assertEquals(3, Main.player.func_184614_ca().func_190916_E());
		assertEquals(100, vars().Mana);
		hold(Items.field_151069_bo, 1);
		Main.run("useon 30 64 30");
		// The sap is searched for in the whole inventory, not just the hand.
		assertTrue(Main.player.field_71071_by.field_70462_a.stream().anyMatch(s -> s.func_77973_b() == DryadSapItem.block));
	}

	@Test
	void eatingADryadAppleRegeneratesAndBringsADryadHome() {
		Main.login("Eater");
		Main.run("give creraces:dryad_apple");
		Main.run("use");
		assertEquals(1, Main.player.func_70660_b(Effects.field_76428_l).func_76458_c());
		Main.login("HomeDryad");
		vars().IsRace = 9.3;
		// the dryad plants its sapling on the ground at 100 69 50, walks away and eats
		Main.run("give creraces:dryad_sapling");
		// The sapling lands on top of the used block, at y 70.
		Main.run("useon 100 69 50");
		assertSame(DryadSaplingBlock.block, at(100, 70, 50));
		Main.run("/tp HomeDryad 0.5 64 0.5");
		hold(DryadAppleItem.block, 1);
		Main.run("use");
		// The apple brings the dryad to 100 70 49: the sapling's x and y, one block lower in z.
		assertEquals(100, Main.player.func_226277_ct_(), 0.01);
		assertEquals(70, Main.player.func_226278_cu_(), 0.01, "home: on the ground beside the tree");
		assertEquals(49, Main.player.func_226281_cx_(), 0.01);
	}

	/**
	 * PocketSize 1 needs 200 SkillPoints, and at 100 the message names that price. With 250 the
	 * panel is removed and petrified wood appears nine blocks along z at 50 80 59. PocketSize
	 * becomes 2, and 250 - 200 leaves 50.
	 */
	@Test
	void expansionPanelGrowsTheDryadPocketForSkillPoints() {
		Main.login("Expander");
		vars().PocketSize = 1;
		vars().SkillPoints = 100;
		world().func_180501_a(new BlockPos(50, 80, 50), DryadExpansionPanelBlock.block.func_176223_P(), 3);
		Main.run("useon 50 80 50");
		assertTrue(seen("You don't have enough SkillPoints to expand! (Required: 200)"));
		vars().SkillPoints = 250;
		Main.run("useon 50 80 50");
		assertSame(DryadPetrifiedWoodBlock.block, at(50, 80, 59));
		assertSame(Blocks.field_150350_a, at(50, 80, 50));
		assertEquals(2, vars().PocketSize);
		assertEquals(50, vars().SkillPoints);
	}

	/**
	 * Without race value 9.3, a tick adds no FriendOfTheForest effect. With it, one tick adds that
	 * effect, ThornsEffect and a slowing effect.
	 */
	@Test
	void dryadPassivesAndBlessingEnchantment() {
		Main.login("Walker");
		Main.run("tick 1");
		assertFalse(Main.player.func_70644_a(FriendOfTheForestEffectPotionEffect.potion));
		Main.login("Passive");
		vars().IsRace = 9.3;
		Main.run("tick 1");
		assertTrue(Main.player.func_70644_a(FriendOfTheForestEffectPotionEffect.potion));
		assertTrue(Main.player.func_70644_a(ThornsEffectPotionEffect.potion));
		assertTrue(Main.player.func_70644_a(Effects.field_76421_d), "no tree blessing: slowed");
		// sneaking with food: the food gets the Dryad's Blessing and the cooldown starts
		assertNotNull(ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("creraces:the_dryads_blessing")));
		hold(Items.field_151153_ao, 1);
		Main.player.func_226284_e_(true);
		Main.run("tick 1");
		Main.player.func_226284_e_(false);
		assertEquals(1, EnchantmentHelper.func_77506_a(TheDryadsBlessingEnchantment.enchantment, Main.player.func_184614_ca()));
		// The cooldown starts at 840, with a tolerance of one tick for where in the tick the count
		// began.
		assertEquals(840, vars().UltimateCooldown2, 1, "the blessing's cooldown starts");
		hold(Items.field_151153_ao, 1);
		Main.player.func_226284_e_(true);
		// After 838 ticks about 2 of the 840 remain, so the new apple stays unenchanted. The next
		// 2 ticks run the cooldown out, and the sneak blesses the apple.
		Main.run("tick 838");
		Main.player.func_226284_e_(false);
		assertEquals(0, EnchantmentHelper.func_77506_a(TheDryadsBlessingEnchantment.enchantment, Main.player.func_184614_ca()), "no blessing while it runs");
		Main.player.func_226284_e_(true);
		Main.run("tick 2");
		Main.player.func_226284_e_(false);
		assertEquals(1, EnchantmentHelper.func_77506_a(TheDryadsBlessingEnchantment.enchantment, Main.player.func_184614_ca()), "it ran out: blessed again");
	}

	/**
	 * With RaceAbilityKeep 1, a tick gives TrueInvisibility. With RaceAbilityKeep 2 and no Mana,
	 * the ability is switched off to 0 and UltimateCooldown is set to 500. Race value 5.5 makes
	 * the tick emit a pehkui motion scale command of 0.5 for the player.
	 */
	@Test
	void kitsuneAndAutumnFairyPassives() {
		Main.login("Kitsune");
		vars().IsRace = 17;
		vars().RaceAbilityKeep = 1;
		Main.run("tick 1");
		assertTrue(Main.player.func_70644_a(TrueInvisibilityPotionEffect.potion));
		vars().RaceAbilityKeep = 2;
		vars().Mana = 0;
		Main.run("tick 1");
		assertEquals(0, vars().RaceAbilityKeep);
		assertEquals(500, vars().UltimateCooldown);
		Main.login("Autumn");
		vars().IsRace = 5.5;
		Main.run("tick 1");
		assertTrue(seen("scale set pehkui:motion 0.5 Autumn"));
	}

	/**
	 * Posts a PlayerChangedDimensionEvent on the Forge bus, from the key World.field_234918_g_ to
	 * creraces:pocket_dimension. The mod's handlers then run without the player passing through a
	 * portal.
	 */
	static void enterPocket() {
		net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(new net.minecraftforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(
				Main.player, net.minecraft.world.World.field_234918_g_, net.minecraft.util.RegistryKey.func_240903_a_(
						net.minecraft.util.registry.Registry.field_239699_ae_, new ResourceLocation("creraces:pocket_dimension"))));
	}

	/**
	 * For race value 5.1, entering builds fairy orbs at fixed positions, sets y to 179 and hints
	 * to search for them; using the spring orb opens its selector GUI.
	 */
	@Test
	void pocketEntranceBuildsTheFairyOrbsAndADryadPocket() {
		Main.login("Fairy");
		vars().IsRace = 5.1;
		enterPocket();
		assertEquals(new ResourceLocation("creraces:spring_fairy_orb"), at(41, 194, 7).getRegistryName());
		assertEquals(new ResourceLocation("creraces:day_fairy_orb"), at(29, 212, 31).getRegistryName());
		assertEquals(179, Main.player.func_226278_cu_(), 0.01);
		assertTrue(seen("Search for Fairy Orbs"));
		Main.run("useon 41 194 7");
		assertTrue(seen("opened SpringFairySelectorGUI"));
		Main.run("close");
		Main.login("Pocketer");
		vars().IsRace = 9.3;
		// MapVariables are shared by every player in the world, so the count is read first and
		// restored afterwards.
		CreracesModVariables.MapVariables map = CreracesModVariables.MapVariables.get(world());
		double pockets = map.TotalPockets;
		try {
			enterPocket();
			// The pocket's x is TotalPockets * 160: with 3 pockets already made, px is 480. The
			// player arrives at y 82, and after 40 ticks HasPocket is set and the count has grown
			// by one.
			assertEquals(pockets * 160, vars().px);
			assertEquals(82, Main.player.func_226278_cu_(), 0.01);
			Main.run("tick 40");
			assertTrue(vars().HasPocket);
			assertEquals(pockets + 1, map.TotalPockets);
		} finally {
			map.TotalPockets = pockets;
		}
	}

	/**
	 * Builds a gate of 11 weathered red logs around a bell at 0 100 200. Pillars stand at x ±3 for
	 * y 98, 100, 102 and 104, crossbeam ends at x ±5 on y 104, and one log sits at y 103 above the
	 * bell.
	 */
	@Test
	void toriBellWakesForAKitsuneAtACompleteGate() {
		int x = 0, y = 100, z = 200;
		world().func_180501_a(new BlockPos(x, y, z), WeatheredToriBellBlock.block.func_176223_P(), 3);
		for (int dy : new int[] {-2, 0, 2, 4})
			for (int dx : new int[] {-3, 3})
				world().func_180501_a(new BlockPos(x + dx, y + dy, z), WeatheredRedStrippedOakLogBlock.block.func_176223_P(), 3);
		for (int dx : new int[] {-5, 5})
			world().func_180501_a(new BlockPos(x + dx, y + 4, z), WeatheredRedStrippedOakLogBlock.block.func_176223_P(), 3);
		world().func_180501_a(new BlockPos(x, y + 3, z), WeatheredRedStrippedOakLogBlock.block.func_176223_P(), 3);
		// A player without race value 17 only gets a Pling, and the bell stays weathered.
		Main.login("Human");
		Main.run("useon 0 100 200");
		assertTrue(seen("§bPling"));
		assertSame(WeatheredToriBellBlock.block, at(x, y, z));
		Main.login("Fox");
		vars().IsRace = 17;
		assertEquals(OVERWORLD, vars().Dimension, "recorded when the player joins");
		Main.run("useon 0 100 200");
		// For race value 17 the bell wakes in place, keeps its tile entity and stores its position
		// in px, py and pz.
		assertSame(ToriBellBlock.block, at(x, y, z));
		assertNotNull(world().func_175625_s(new BlockPos(x, y, z)), "the bell keeps its tile data");
		assertEquals(x, vars().px);
		assertEquals(y, vars().py);
		assertEquals(z, vars().pz);
		// the woken bell takes the kitsune to the shrine; the shrine's weathered bell keeps the gate and leads back to it
		Main.run("useon 0 100 200");
		assertEquals("ResourceKey[minecraft:dimension / creraces:pocket_dimension]", vars().Dimension);
		Main.run("place -9985 106 12 creraces:weathered_tori_bell");
		// The first use of the shrine bell leaves px at 0, the gate's x. The second use returns
		// the player to the overworld at y 97, three below the bell, at the gate's z.
		Main.run("useon -9985 106 12");
		assertEquals(0, vars().px);
		Main.run("useon -9985 106 12");
		assertSame(world(), Main.player.field_70170_p);
		assertEquals(OVERWORLD, vars().Dimension);
		assertEquals(y - 3, Main.player.func_226278_cu_(), 0.01);
		assertEquals(z, Main.player.func_226281_cx_(), 0.01);
	}
}
