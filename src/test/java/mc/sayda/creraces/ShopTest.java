/*
 * Drives the shop menus, item storage, goblin coin theft and creative tabs through the game booted
 * in Main. Steps are text commands such as click n, shift n, use and attack, and results are read
 * back from the player's capability, inventory and open screen. Helpers set Coins and SkillPoints
 * with a sync, read the open screen's title, and open the item shop through NetworkHooks. Each
 * test logs in its own player, and most steps depend on the screen left by the step before.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import io.netty.buffer.Unpooled;
import mc.sayda.creraces.gui.ItemShopGUIGui;
import mc.sayda.creraces.gui.ItemStorageGUIGui;
import mc.sayda.creraces.item.AncientBattleAxeItem;
import mc.sayda.creraces.item.AncientKeyItem;
import mc.sayda.creraces.item.AncientShardItem;
import mc.sayda.creraces.item.CoinGoldItem;
import mc.sayda.creraces.item.CoinItem;
import mc.sayda.creraces.item.CreativeChipItem;
import mc.sayda.creraces.item.EssenceItem;
import mc.sayda.creraces.item.ItemStorageItem;
import mc.sayda.creraces.item.MeatBoneItem;
import mc.sayda.creraces.itemgroup.AndroidUpgradesTabItemGroup;
import mc.sayda.creraces.itemgroup.CreracesLegacyTabItemGroup;
import mc.sayda.creraces.itemgroup.CreracesMiscItemGroup;
import mc.sayda.creraces.itemgroup.EconomyTabItemGroup;
import mc.sayda.creraces.itemgroup.SpecialItemsTabItemGroup;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.server.Main;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;

class ShopTest {
	@BeforeAll
	static void boot() {
		// The game is booted once, and every test in the class shares it.
		Main.boot();
	}

	static CreracesModVariables.PlayerVariables vars(PlayerEntity p) {
		// Returns null when the player has no capability, so a later field access fails the test.
		return p.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	static void setCoins(double coins, double skillPoints) {
		vars(Main.player).Coins = coins;
		vars(Main.player).SkillPoints = skillPoints;
		// The sync comes after both fields are written.
		vars(Main.player).syncPlayerVariables(Main.player);
	}

	static String screen() {
		// Returns null when no screen is open, otherwise the open screen's title.
		return Minecraft.func_71410_x().field_71462_r == null ? null : Minecraft.func_71410_x().field_71462_r.func_231171_q_().getString();
	}

	/** Opens the item shop as an opener would: through NetworkHooks with the shop's container. */
	static void openShop() {
		// The position is written into the buffer that the container reads on creation, and it is
		// also sent as openGui's extra data.
		BlockPos pos = Main.player.func_233580_cy_();
		NetworkHooks.openGui(Main.player, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent("ItemShopGUI");
			}

			@Override
			public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
				return new ItemShopGUIGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			}
		}, pos);
	}

	@Test
	void nextAndPrevPageThroughTheShop() {
		Main.login("Browser");
		openShop();
		assertEquals("ItemShopGUI", screen());
		// Button 0 steps forward: seven clicks visit six item pages and come back to ItemShopGUI,
		// after which button 1 steps backward from there.
		String[] pages = {"AncientKeyShopGUI", "AncientShardShopGUI", "BattleAxeShopGUI", "BrokenBladeShopGUI", "MagmaRodShopGUI",
				"PlasmaWandShopGUI", "ItemShopGUI"};
		for (String page : pages) {
			Main.run("click 0");
			assertEquals(page, screen());
		}
		Main.run("click 1");
		assertEquals("PlasmaWandShopGUI", screen());
		Main.run("click 1");
		assertEquals("MagmaRodShopGUI", screen());
	}

	@Test
	void buyTakesTheDrawnCostAndGivesTheItemOnlyWithEnoughCoins() {
		Main.login("Buyer");
		setCoins(1000, 0);
		openShop();
		Main.run("click 0"); // Ancient Key, Cost: 600
		Main.run("click 2");
		// 1000 - 600 = 400, and exactly one key arrives.
		assertEquals(400, vars(Main.player).Coins);
		assertEquals(1, Main.player.field_71071_by.count(AncientKeyItem.block));
		assertTrue(Main.seen.contains("[screen]   Coins: 400"));
		Main.run("click 2"); // 400 < 600: refused
		assertEquals(400, vars(Main.player).Coins);
		assertEquals(1, Main.player.field_71071_by.count(AncientKeyItem.block));
		Main.run("click 0");
		// From the key page, two forward clicks pass the shard page and reach the axe page, while
		// button 1 below returns to the shard page.
		Main.run("click 0"); // Ancient Battle Axe, Cost: 900
		Main.run("click 2");
		assertEquals(400, vars(Main.player).Coins);
		assertEquals(0, Main.player.field_71071_by.count(AncientBattleAxeItem.block));
		Main.run("click 1"); // Ancient Shard, one to a stack
		setCoins(100000, 0);
		Main.run("click 2");
		Main.run("click 2");
		// Counts separate stacks of size 1, so two buys must give two stacks rather than one stack
		// of 2.
		assertEquals(2, Main.player.field_71071_by.field_70462_a.stream().filter(s -> s.func_77973_b() == AncientShardItem.block && s.func_190916_E() == 1).count());
	}

	@Test
	void convertCoinsToSkillPointsAndBackAtTheDrawnRates() {
		Main.login("Converter");
		setCoins(450, 0);
		openShop();
		// Button 2 on the main shop opens the converter.
		Main.run("click 2");
		assertEquals("ConvertShopGUI", screen());
		Main.run("click 2"); // 200 Coins -> 100 SkillPoints
		Main.run("click 2");
		// Two conversions: 450 - 2 × 200 = 50 coins and 2 × 100 = 200 skill points.
		assertEquals(50, vars(Main.player).Coins);
		assertEquals(200, vars(Main.player).SkillPoints);
		Main.run("click 2"); // 50 < 200: refused
		assertEquals(50, vars(Main.player).Coins);
		assertEquals(200, vars(Main.player).SkillPoints);
		Main.run("click 0");
		assertEquals("ReconvertShopGUI", screen());
		Main.run("click 2"); // 100 SkillPoints -> 200 Coins
		// 50 + 200 = 250 coins, and 200 - 100 = 100 skill points.
		assertEquals(250, vars(Main.player).Coins);
		assertEquals(100, vars(Main.player).SkillPoints);
		// Written without a sync, to sit one point below the cost.
		vars(Main.player).SkillPoints = 99;
		Main.run("click 2"); // 99 < 100: refused
		assertEquals(250, vars(Main.player).Coins);
		assertEquals(99, vars(Main.player).SkillPoints);
		Main.run("click 1");
		assertEquals("ItemShopGUI", screen());
	}

	@Test
	void itemStorageKeepsWhatIsPutInItsSlotsWithTheStack() {
		Main.login("Keeper");
		Main.run("give creraces:item_storage");
		Main.run("use");
		assertEquals("Item Storage", screen());
		((ItemStorageGUIGui.GuiContainerMod) Main.player.field_71070_bA).get().get(2).func_75215_d(new ItemStack(CoinItem.block, 5));
		Main.run("close");
		assertNull(screen());
		// Reopening must show the same five coins, which shows the slots are kept with the stack
		// rather than the menu.
		Main.run("use");
		assertEquals("Item Storage", screen());
		ItemStack kept = ((ItemStorageGUIGui.GuiContainerMod) Main.player.field_71070_bA).get().get(2).func_75211_c();
		assertEquals(CoinItem.block, kept.func_77973_b());
		assertEquals(5, kept.func_190916_E());
		// a shift-click moves the coins to the inventory and back, and ends
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> Main.run("shift 2"));
		assertTrue(((ItemStorageGUIGui.GuiContainerMod) Main.player.field_71070_bA).get().get(2).func_75211_c().func_190926_b());
		assertEquals(5, Main.player.field_71071_by.func_70301_a(8).func_190916_E());
		// Back from index 41, the stack merges into custom slots 0 to 5 from the start; with no
		// coins there, it fills the first empty slot, slot 0.
		assertTimeoutPreemptively(Duration.ofSeconds(5), () -> Main.run("shift " + (6 + 27 + 8)));
		assertEquals(5, ((ItemStorageGUIGui.GuiContainerMod) Main.player.field_71070_bA).get().get(0).func_75211_c().func_190916_E());
		// another storage item has its own, empty slots
		Main.run("close");
		Main.run("give creraces:item_storage");
		Main.run("use");
		assertTrue(((ItemStorageGUIGui.GuiContainerMod) Main.player.field_71070_bA).get().get(2).func_75211_c().func_190926_b());
	}

	@Test
	void goblinHitStealsACoinOnlyWhenTheVictimHasOne() {
		ServerPlayerEntity goblin = Main.login("Goblin");
		ServerPlayerEntity victim = new ServerPlayerEntity(Main.server, Main.server.func_241755_D_(), "Victim", UUID.randomUUID());
		// The victim is placed one block from the goblin and added to the goblin's world.
		victim.func_70107_b(goblin.func_226277_ct_() + 1, goblin.func_226278_cu_(), goblin.func_226281_cx_());
		goblin.field_70170_p.func_217376_c(victim);
		try {
			vars(victim).Coins = 0;
			for (int i = 0; i < 10; i++) {
				// Resetting health before each attack keeps the victim alive for the next one.
				victim.func_70606_j(20);
				Main.run("attack");
			}
			assertEquals(0, goblin.field_71071_by.count(CoinItem.block)); // not a goblin yet
			vars(goblin).IsRace = 20;
			for (int i = 0; i < 10; i++) {
				victim.func_70606_j(20);
				Main.run("attack");
			}
			assertEquals(0, goblin.field_71071_by.count(CoinItem.block)); // victim has no coin
			vars(victim).Coins = 3;
			// Retries up to 60 attacks and stops at the first change in the victim's coins, then
			// expects exactly one coin moved: 3 becomes 2, and the goblin holds one Coin item.
			for (int i = 0; i < 60 && vars(victim).Coins == 3; i++) {
				victim.func_70606_j(20);
				Main.run("attack");
			}
			assertEquals(2, vars(victim).Coins);
			assertEquals(1, goblin.field_71071_by.count(CoinItem.block));
			assertTrue(Main.seen.contains("[status] Stole 1 Coin from Victim"));
		} finally {
			// The victim is removed even when an assertion fails.
			victim.func_70106_y();
		}
	}

	@Test
	void theFiveTabsShowTheirIconsAndListTheirItems() {
		// Each row holds a tab, its expected icon item and up to two items it must list; null
		// skips that check.
		Object[][] tabs = {{EconomyTabItemGroup.tab, CoinGoldItem.block, CoinItem.block}, {CreracesMiscItemGroup.tab, EssenceItem.block, null},
				{CreracesLegacyTabItemGroup.tab, MeatBoneItem.block, null}, {AndroidUpgradesTabItemGroup.tab, CreativeChipItem.block, null},
				{SpecialItemsTabItemGroup.tab, ItemStorageItem.block, AncientKeyItem.block}};
		for (Object[] t : tabs) {
			ItemGroup tab = (ItemGroup) t[0];
			assertEquals(t[1], tab.func_78016_d().func_77973_b());
			List<ItemStack> listed = new ArrayList<>();
			// Fills the list with the items the tab shows.
			tab.func_78018_a(listed);
			for (int i = 1; i < 3; i++) {
				Object item = t[i];
				if (item != null)
					assertTrue(listed.stream().anyMatch(s -> s.func_77973_b() == item), tab.getLabel() + " lists " + item);
			}
		}
	}
}
