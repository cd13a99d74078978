/*
 * Registers ancient_shard as a plain item in the special items tab, with 1 passed to
 * func_200917_a. ItemCustom is built only when the supplier from initElements is invoked, and
 * @ObjectHolder makes Forge fill the block field afterwards.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.SpecialItemsTabItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class AncientShardItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:ancient_shard")
	public static final Item block = null;

	public AncientShardItem(CreracesModElements instance) {
		super(instance, 1109);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(SpecialItemsTabItemGroup.tab).func_200917_a(1));
			setRegistryName("ancient_shard");
		}
	}
}
