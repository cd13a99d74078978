/*
 * Registers a plain item named aery_shard in CreracesMiscItemGroup, with 64 passed to
 * func_200917_a. initElements adds a supplier, so ItemCustom is built only when that supplier is
 * invoked, and Forge fills the block field through @ObjectHolder.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.CreracesMiscItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class AeryShardItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:aery_shard")
	public static final Item block = null;

	public AeryShardItem(CreracesModElements instance) {
		super(instance, 107);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CreracesMiscItemGroup.tab).func_200917_a(64));
			setRegistryName("aery_shard");
		}
	}
}
