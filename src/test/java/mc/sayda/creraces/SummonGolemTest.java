/*
 * Covers summon screens and their mobs, golem stat upgrades, the runic control panel's lightning,
 * the runic pillar's slot, the recipe book, the dwarf blueprint, and the giant and dwarf effects
 * that a tick applies. Screens are opened either by the mod's procedures, fed the map from here(),
 * or by open(), which wraps a container factory in a provider for NetworkHooks. Clicks, ticks and
 * uses go through Main.run. Results are read from the player's capability variables, the world's
 * entities and blocks, and the open screen object.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import mc.sayda.creraces.block.RunicControlPanelBlock;
import mc.sayda.creraces.block.RunicEnhancerBlock;
import mc.sayda.creraces.block.RunicSteppingStoneBlock;
import mc.sayda.creraces.entity.GhoulEntity;
import mc.sayda.creraces.entity.SkitterEntity;
import mc.sayda.creraces.entity.SoulReaperEntity;
import mc.sayda.creraces.entity.WandererEntity;
import mc.sayda.creraces.gui.*;
import mc.sayda.creraces.procedures.OpenGhoulSummonGUIProcedure;
import mc.sayda.creraces.procedures.OpenRecipeBookGUIProcedure;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.effect.LightningBoltEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

class SummonGolemTest {
	@BeforeAll
	static void boot() {
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars() {
		return Main.player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/**
	 * Returns the screen object itself so tests can check its class with assertInstanceOf; null
	 * after a close.
	 */
	static Object screen() {
		return Minecraft.func_71410_x().field_71462_r;
	}

	static World world() {
		return Main.player.field_70170_p;
	}

	/**
	 * Counts entities of exactly this type in the player's world; the summon and lightning tests
	 * compare these counts before and after an action.
	 */
	static long count(EntityType<?> type) {
		return world().getEntities().stream().filter(e -> e.func_200600_R() == type).count();
	}

	/** Opens a screen that nothing in the first commit opens, as an item or block would: NetworkHooks.openGui. */
	static void open(BiFunction<Integer, PlayerInventory, Container> make) {
		// Works like the item-shop opener, but takes a container factory so each test chooses the
		// GUI; the provider's name is always "screen".
		BlockPos pos = Main.player.func_233580_cy_();
		NetworkHooks.openGui(Main.player, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent("screen");
			}

			@Override
			public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
				return make.apply(id, inventory);
			}
		}, pos);
	}

	/**
	 * Builds a new buffer for each container, holding the player's block position written through
	 * func_179255_a.
	 */
	static PacketBuffer at() {
		return new PacketBuffer(Unpooled.buffer()).func_179255_a(Main.player.func_233580_cy_());
	}

	/**
	 * Builds the dependency map the procedures take: the player under "entity" and its coordinates
	 * cast to int under x, y and z. The cast truncates toward zero, so -0.5 gives 0, not -1.
	 */
	static Map<String, Object> here() {
		Map<String, Object> deps = new HashMap<>();
		deps.put("entity", Main.player);
		deps.put("x", (int) Main.player.func_226277_ct_());
		deps.put("y", (int) Main.player.func_226278_cu_());
		deps.put("z", (int) Main.player.func_226281_cx_());
		return deps;
	}

	/**
	 * Button 4 steps forward through the Reaper, Skitter and Wanderer pages and back to Ghoul.
	 * Button 3 steps back: one click reaches Wanderer, and three more return to Ghoul. Button 5
	 * opens the test screen. Each mob is then summoned by opening the Ghoul page, clicking forward
	 * i times and clicking 2. That click must add one entity of the type, the world's last entity
	 * must lie within 2 blocks of the player (squared distance at most 4), health must drop by
	 * cost[i], and the screen must close.
	 */
	@Test
	void summonScreensPageAroundAndSelectSummonsEachMobBesideThePlayer() {
		Main.login("Necromancer");
		OpenGhoulSummonGUIProcedure.executeProcedure(here());
		assertInstanceOf(GhoulSummonGUIGuiWindow.class, screen());
		Class<?>[] pages = { ReaperSummonGuiGuiWindow.class, SkitterSummonGuiGuiWindow.class, WandererSummonGuiGuiWindow.class,
				GhoulSummonGUIGuiWindow.class };
		for (Class<?> page : pages) {
			Main.run("click 4");
			assertInstanceOf(page, screen());
		}
		Main.run("click 3");
		assertInstanceOf(WandererSummonGuiGuiWindow.class, screen());
		Main.run("click 3");
		Main.run("click 3");
		Main.run("click 3");
		assertInstanceOf(GhoulSummonGUIGuiWindow.class, screen());
		Main.run("click 5");
		assertInstanceOf(TestGUIGuiWindow.class, screen(), "\"</>\" opens the test screen");

		EntityType<?>[] mobs = { GhoulEntity.entity, SoulReaperEntity.entity, SkitterEntity.entity, WandererEntity.entity };
		float[] cost = { 2, 2, 1, 2 };
		for (int i = 0; i < mobs.length; i++) {
			OpenGhoulSummonGUIProcedure.executeProcedure(here());
			for (int p = 0; p < i; p++)
				Main.run("click 4");
			long before = count(mobs[i]);
			float health = Main.player.func_110143_aJ();
			Main.run("click 2");
			assertEquals(before + 1, count(mobs[i]), "one " + mobs[i] + " summoned");
			Entity mob = world().getEntities().get(world().getEntities().size() - 1);
			assertTrue(mob.func_213303_ch().func_72441_c(-Main.player.func_226277_ct_(), -Main.player.func_226278_cu_(),
					-Main.player.func_226281_cx_()).lengthSquared() <= 4, "beside the player");
			assertEquals(health - cost[i], Main.player.func_110143_aJ(), 0.001);
			assertNull(screen());
			// Health is restored to 20 after each summon, so the four costs are never taken from a
			// low value.
			Main.player.func_70606_j(20);
		}
	}

	/**
	 * Button 0 raises Skill2, button 1 Skill1, button 2 Skill4 and button 3 Skill3. From 1000
	 * points, two Skill2 levels cost 250 then 500, leaving 250. The first Skill1 level takes that
	 * 250 and sets the attribute to 2. With 249 points, a first Skill4 level is refused. Skill3
	 * level 4 needs exactly 2000 points, and a click at level 4 changes nothing.
	 */
	@Test
	void golemStatButtonsCost250To2000PointsAndNothingWithoutThem() {
		Main.login("Golem");
		vars().IsRace = 8;
		vars().SkillPoints = 1000;
		open((id, inv) -> new GolemGUIGui.GuiContainerMod(id, inv, at()));
		Main.run("click 0");
		assertEquals(1, vars().Skill2Level);
		// The points line is expected fifth from the end of Main.seen, so any change in how many
		// lines are recorded after a click shifts this check.
		assertEquals("SkillPoints: 750", Main.seen.get(Main.seen.size() - 5).replace("[screen] ", "").trim(), "the window shows the synced points");
		// The first upgrade must also issue a pehkui scale command of 1.2 for this player.
		assertTrue(Main.seen.stream().anyMatch(l -> l.contains("scale set pehkui:defense 1.2 Golem")));
		Main.run("click 0");
		assertEquals(2, vars().Skill2Level);
		assertEquals(250, vars().SkillPoints, "level 2 costs 500");
		Main.run("click 1");
		assertEquals(1, vars().Skill1Level);
		assertEquals(2, Main.player.func_233637_b_(net.minecraft.entity.ai.attributes.Attributes.field_233823_f_));
		assertEquals(0, vars().SkillPoints);
		vars().SkillPoints = 249;
		Main.run("click 2");
		assertEquals(0, vars().Skill4Level, "level 1 costs 250");
		assertEquals(249, vars().SkillPoints);

		vars().SkillPoints = 1999;
		// Set directly to skip buying the first three Skill3 levels.
		vars().Skill3Level = 3;
		Main.run("click 3");
		assertEquals(3, vars().Skill3Level, "level 4 costs 2000");
		vars().SkillPoints = 2000;
		Main.run("click 3");
		assertEquals(4, vars().Skill3Level);
		assertEquals(0, vars().SkillPoints);
		vars().SkillPoints = 4000;
		Main.run("click 3");
		assertEquals(4, vars().Skill3Level, "level 4 is the top");
		assertEquals(4000, vars().SkillPoints);
	}

	/**
	 * The panel at (40, 64, 40) needs a stepping stone 7 blocks along -z and eight enhancers at
	 * the listed offsets. The first pass places all but { 0, -3 } (the loop starts at 1), so using
	 * the panel must strike nothing. Once that enhancer is added, one use must give 8 effect-only
	 * bolts, each one block above an enhancer.
	 */
	@Test
	void runicControlPanelStrikesTheRunicBlocksOnlyWhenAllStandInPlace() {
		Main.login("Runesmith");
		int x = 40, y = 64, z = 40;
		int[][] enhancers = { { 0, -3 }, { 3, -4 }, { -3, -4 }, { 3, -10 }, { -3, -10 }, { 4, -7 }, { -4, -7 }, { 0, -11 } };
		world().func_180501_a(new BlockPos(x, y, z), RunicControlPanelBlock.block.func_176223_P(), 3);
		world().func_180501_a(new BlockPos(x, y, z - 7), RunicSteppingStoneBlock.block.func_176223_P(), 3);
		for (int i = 1; i < enhancers.length; i++)
			world().func_180501_a(new BlockPos(x + enhancers[i][0], y, z + enhancers[i][1]), RunicEnhancerBlock.block.func_176223_P(), 3);
		Main.run("useon 40 64 40");
		assertEquals(0, count(EntityType.field_200728_aG), "one enhancer missing: no lightning");

		world().func_180501_a(new BlockPos(x, y, z - 3), RunicEnhancerBlock.block.func_176223_P(), 3);
		Main.run("useon 40 64 40");
		assertEquals(8, count(EntityType.field_200728_aG));
		for (int[] e : enhancers)
			assertTrue(world().getEntities().stream().anyMatch(l -> l instanceof LightningBoltEntity && ((LightningBoltEntity) l).isEffectOnly()
					&& l.func_233580_cy_().equals(new BlockPos(x + e[0], y + 1, z + e[1]))));
		// Removes the bolts, so later lightning counts in the shared world start from zero.
		world().getEntities().forEach(l -> {
			if (l instanceof LightningBoltEntity)
				l.func_70106_y();
		});
	}

	/**
	 * Slot 0 must refuse field_151040_l and accept field_196128_bn. On close, the three placed
	 * items must return to the inventory. With every main-inventory entry replaced by a
	 * field_151040_l stack, they must instead appear as an item entity in the world.
	 */
	@Test
	void runicPillarSlotTakesOnlyLapisAndGivesItBackOnClose() {
		Main.login("Pillar");
		open((id, inv) -> new RunicPillarGUIGui.GuiContainerMod(id, inv, at()));
		net.minecraft.inventory.container.Slot slot = Main.player.field_71070_bA.func_75139_a(0);
		assertFalse(slot.func_75214_a(new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_151040_l)));
		assertTrue(slot.func_75214_a(new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_196128_bn, 3)));
		slot.func_75215_d(new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_196128_bn, 3));
		Main.run("close");
		assertEquals(3, Main.player.field_71071_by.count(net.minecraft.item.Items.field_196128_bn));
		// with no room left in the inventory the lapis falls at the player's feet
		Main.player.field_71071_by.field_70462_a.replaceAll(s -> new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_151040_l));
		open((id, inv) -> new RunicPillarGUIGui.GuiContainerMod(id, inv, at()));
		Main.player.field_71070_bA.func_75139_a(0).func_75215_d(new net.minecraft.item.ItemStack(net.minecraft.item.Items.field_196128_bn, 3));
		Main.run("close");
		assertTrue(world().getEntities().stream().anyMatch(e -> e instanceof net.minecraft.entity.item.ItemEntity
				&& ((net.minecraft.entity.item.ItemEntity) e).func_92059_d().func_77973_b() == net.minecraft.item.Items.field_196128_bn));
	}

	/**
	 * Button 3 opens the Runic Altar guide, whose drawn text must include its title; button 0
	 * leads back to the recipe book.
	 */
	@Test
	void recipeBookOpensTheRunicAltarGuideAndBack() {
		Main.login("Reader");
		OpenRecipeBookGUIProcedure.executeProcedure(here());
		assertInstanceOf(RecipeBookGUIGuiWindow.class, screen());
		Main.run("click 3");
		assertInstanceOf(RunicAltarGuideGuiWindow.class, screen());
		assertTrue(Main.seen.stream().anyMatch(l -> l.contains("The Runic Altar")));
		Main.run("click 0");
		assertInstanceOf(RecipeBookGUIGuiWindow.class, screen());
	}

	/**
	 * Button 1 builds and closes. Button 2 only closes, and then the player's field_71070_bA must
	 * be null as well as the screen.
	 */
	@Test
	void dwarfBlueprintMonolithBuildsAndExitCloses() {
		Main.login("Builder");
		open((id, inv) -> new DwarfBlueprintGUIGui.GuiContainerMod(id, inv, at()));
		assertInstanceOf(DwarfBlueprintGUIGuiWindow.class, screen());
		Main.run("click 1");
		assertNull(screen(), "the monolith is built (its structure is art: empty) and the blueprint closes");
		open((id, inv) -> new DwarfBlueprintGUIGui.GuiContainerMod(id, inv, at()));
		Main.run("click 2");
		assertNull(screen());
		assertNull(Main.player.field_71070_bA);
	}

	/**
	 * As race 11 with no effect, a tick leaves the leaves in place. After field_76424_c is added
	 * at amplifier 1 for 400 ticks, one tick must remove the three path leaves while the leaf at
	 * (5, 64, 5) stays, so the test expects clearing to be limited to the area around the player.
	 */
	@Test
	void giantWithSpeedBreaksTheLeavesInItsPath() {
		Main.login("Giant");
		Block leaves = Blocks.field_196642_W;
		BlockPos[] path = { new BlockPos(1, 63, -2), new BlockPos(0, 66, 0), new BlockPos(-1, 68, -1) };
		BlockPos aside = new BlockPos(5, 64, 5);
		for (BlockPos p : path)
			world().func_180501_a(p, leaves.func_176223_P(), 3);
		world().func_180501_a(aside, leaves.func_176223_P(), 3);
		vars().IsRace = 11;
		Main.run("tick 1");
		assertEquals(leaves, world().func_180495_p(path[0]).func_177230_c(), "no Unstoppable Force: leaves stay");
		Main.player.func_195064_c(new EffectInstance(Effects.field_76424_c, 400, 1));
		Main.run("tick 1");
		for (BlockPos p : path)
			assertFalse(world().func_180495_p(p).func_177230_c() == leaves, p + " cleared");
		assertEquals(leaves, world().func_180495_p(aside).func_177230_c());
	}

	/**
	 * Before IsRace is 2, field_188424_y survives a tick. As race 2 with PassiveCooldown 7, it
	 * must be gone after the first tick and field_76419_f after the second, and Grit must then
	 * read 7.
	 */
	@Test
	void dwarfShakesOffLevitationAndMiningFatigue() {
		Main.login("Dwarf");
		Main.player.func_195064_c(new EffectInstance(Effects.field_188424_y, 400, 0));
		Main.run("tick 1");
		assertTrue(Main.player.func_70644_a(Effects.field_188424_y), "not a dwarf yet");
		vars().IsRace = 2;
		vars().PassiveCooldown = 7;
		Main.player.func_195064_c(new EffectInstance(Effects.field_76419_f, 400, 0));
		Main.run("tick 1");
		assertFalse(Main.player.func_70644_a(Effects.field_188424_y));
		Main.run("tick 1");
		assertFalse(Main.player.func_70644_a(Effects.field_76419_f));
		assertEquals(7, vars().Grit);
	}
}
