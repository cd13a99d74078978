/*
 * Defines one armor material and four armor pieces (head, chest, legs and feet) that share it.
 * Every piece goes in the legacy tab, adds a "Legacy Content" tooltip line, and draws its model
 * from the invis_layer textures.
 */
package mc.sayda.creraces.item;

import java.util.List;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.CreracesLegacyTabItemGroup;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class ClearArmorItem extends CreracesModElements.ModElement {
	/**
	 * Each of these four fields is injected by registry name and stays null until items are
	 * registered.
	 */
	@ObjectHolder("creraces:clear_armor_helmet")
	public static final Item helmet = null;
	@ObjectHolder("creraces:clear_armor_chestplate")
	public static final Item body = null;
	@ObjectHolder("creraces:clear_armor_leggings")
	public static final Item legs = null;
	@ObjectHolder("creraces:clear_armor_boots")
	public static final Item boots = null;
	public ClearArmorItem(CreracesModElements instance) {
		super(instance, 135);
	}

	@Override
	public void initElements() {
		// Created once per initElements call and shared by all four suppliers, so each piece has
		// the same stats.
		IArmorMaterial armormaterial = new IArmorMaterial() {
			@Override
			public int func_200896_a(EquipmentSlotType slot) {
				// Indexed by armor slot (feet 0, legs 1, chest 2, head 3) and multiplied by 25.
				// That gives boots 325, leggings 375, chestplate 400 and helmet 275 durability.
				return new int[] {13, 15, 16, 11}[slot.func_188454_b()] * 25;
			}

			@Override
			public int func_200902_b(EquipmentSlotType slot) {
				// Defense by the same index: boots 3, leggings 6, chestplate 8, helmet 3, for a
				// full set of 20.
				return new int[] {3, 6, 8, 3}[slot.func_188454_b()];
			}

			@Override
			public int func_200900_a() {
				// Enchantability of 25.
				return 25;
			}

			@Override
			public SoundEvent func_200899_b() {
				return (SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			@Override
			public Ingredient func_200898_c() {
				return Ingredient.func_193369_a(new ItemStack(Items.field_234760_kn_));
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				// The name exists only on the client, where armor rendering uses it.
				return "clear_armor";
			}

			@Override
			public float func_200901_e() {
				// Toughness is 2 and knockback resistance is 0 for every piece.
				return 2f;
			}

			@Override
			public float func_230304_f_() {
				return 0f;
			}
		};
		// Each piece is an anonymous ArmorItem that overrides the tooltip and texture lookup; the
		// four bodies differ only in slot and registry name.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab)) {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("§7Legacy Content"));
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// Leggings use layer 2 and every other slot uses layer 1; a chestplate resolves to
				// creraces:textures/models/armor/invis_layer_1.png. The type argument is ignored,
				// so there is no overlay texture.
				return "creraces:textures/models/armor/" + "invis_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("clear_armor_helmet"));
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.CHEST, new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab)) {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("§7Legacy Content"));
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "creraces:textures/models/armor/" + "invis_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("clear_armor_chestplate"));
		// Only this piece reaches the layer 2 branch of the texture path.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.LEGS, new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab)) {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("§7Legacy Content"));
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "creraces:textures/models/armor/" + "invis_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("clear_armor_leggings"));
		// The boots still use layer 1, since only the leggings slot switches layers.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.FEET, new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab)) {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("§7Legacy Content"));
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				return "creraces:textures/models/armor/" + "invis_layer_" + (slot == EquipmentSlotType.LEGS ? "2" : "1") + ".png";
			}
		}.setRegistryName("clear_armor_boots"));
	}
}
