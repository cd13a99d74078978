/*
 * Registers ancient_battle_axe as an anonymous SwordItem in the special items tab, built by the
 * supplier that initElements adds. Its tier is an anonymous IItemTier whose six methods each
 * return a fixed constant. The 3 and -3f that follow the tier are SwordItem's own damage and speed
 * arguments, and @ObjectHolder lets Forge fill the block field once the item is registered.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.SpecialItemsTabItemGroup;

import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.SwordItem;
import net.minecraft.item.crafting.Ingredient;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class AncientBattleAxeItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:ancient_battle_axe")
	public static final Item block = null;

	public AncientBattleAxeItem(CreracesModElements instance) {
		super(instance, 1112);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new SwordItem(new IItemTier() {
			public int func_200926_a() {
				return 2000;
			}

			public float func_200928_b() {
				return 4f;
			}

			public float func_200929_c() {
				return 32f;
			}

			public int func_200925_d() {
				return 1;
			}

			public int func_200927_e() {
				return 2;
			}

			public Ingredient func_200924_f() {
				return Ingredient.field_193370_a;
			}
		}, 3, -3f, new Item.Properties().func_200916_a(SpecialItemsTabItemGroup.tab)) {
		}.setRegistryName("ancient_battle_axe"));
	}
}
