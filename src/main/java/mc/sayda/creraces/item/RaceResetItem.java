/*
 * Registers an epic-rarity item that stacks to 16; right-clicking hands the user, their position,
 * the world and the held stack to RaceResetProcedure.
 */
package mc.sayda.creraces.item;

import java.util.HashMap;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.RaceResetProcedure;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class RaceResetItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:race_reset")
	public static final Item block = null;

	public RaceResetItem(CreracesModElements instance) {
		super(instance, 2102);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(16).func_208103_a(Rarity.EPIC));
			setRegistryName("race_reset");
		}

		/**
		 * Takes the default use result first and returns it unchanged, so consuming the stack or
		 * checking the side is left to the procedure; nothing here tests the side, so this runs on
		 * both client and server.
		 */
		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			ItemStack itemstack = ar.func_188398_b();
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				// The keys are the names the procedure looks up; the coordinates go in as boxed
				// Double values, and the stack is the one taken from the default result.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				$_dependencies.put("x", x);
				$_dependencies.put("y", y);
				$_dependencies.put("z", z);
				$_dependencies.put("world", world);
				$_dependencies.put("itemstack", itemstack);
				RaceResetProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
