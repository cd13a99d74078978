/*
 * Registers a helmet-only armor item backed by an armor material built inline, always drawn with
 * one fixed texture file.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class KitsuneMaskItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:kitsune_mask_helmet")
	public static final Item helmet = null;

	public KitsuneMaskItem(CreracesModElements instance) {
		super(instance, 1605);
	}

	@Override
	public void initElements() {
		// Per-slot values are looked up by the slot's index, where feet is 0 and head is 3. For
		// the helmet, durability is 11 * 15 = 165 and protection is 1; the other entries go unused
		// because only a head item is made.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 15;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				return new int[]{0, 0, 0, 1}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 9;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			// The empty ingredient matches no item, so nothing can repair this armor in an anvil.
			public Ingredient func_200898_c() {
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				return "kitsune_mask";
			}

			public float func_200901_e() {
				return 0;
			}

			public float func_230304_f_() {
				return 0;
			}
		};
		// The supplier builds a new ArmorItem on each call, and every one shares this single
		// material; getArmorTexture returns the same path for every slot and layer type.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(ItemGroup.field_78037_j)) {
			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "creraces:textures/models/armor/kitsune_mask__layer_1.png";
			}
		}.setRegistryName("kitsune_mask_helmet"));
	}
}
