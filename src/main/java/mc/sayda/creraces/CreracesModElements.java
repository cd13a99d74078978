/*
 * Builds and holds the mod's elements and its sound table. The constructor fills the static sound
 * map, then reads the mod file's scan data for classes tagged with ModElement.Tag and builds each
 * through its constructor that takes this object. It then sorts the elements by sortid, runs
 * initElements on each in that order, and registers a CreracesModVariables handler on the Forge
 * event bus. registerSounds later writes the sound map into a registry event. addNetworkMessage
 * gives each packet type registered on CreracesMod.PACKET_HANDLER the next message id.
 */
package mc.sayda.creraces;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class CreracesModElements {
	/**
	 * Filled by the annotation scan in the constructor and sorted by sortid before the constructor
	 * returns.
	 */
	public final List<ModElement> elements = new ArrayList<>();

	/**
	 * Public mutable lists, also handed out by the getters below. Entries are suppliers, so each
	 * object is built only when its supplier is called.
	 */
	public final List<Supplier<Block>> blocks = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	public final List<Supplier<EntityType<?>>> entities = new ArrayList<>();

	public final List<Supplier<Enchantment>> enchantments = new ArrayList<>();

	/**
	 * Static, so the map is shared by every instance. A second construction puts the same keys
	 * again, and HashMap.put replaces the earlier values rather than adding duplicates.
	 */
	public static Map<ResourceLocation, SoundEvent> sounds = new HashMap<>();

	public CreracesModElements() {
		// Each key is also the registry name that registerSounds later sets on its SoundEvent, so
		// both use the same "creraces" location.
		sounds.put(new ResourceLocation("creraces", "magical-sound"),
				new SoundEvent(new ResourceLocation("creraces", "magical-sound")));
		sounds.put(new ResourceLocation("creraces", "android_charge"),
				new SoundEvent(new ResourceLocation("creraces", "android_charge")));
		sounds.put(new ResourceLocation("creraces", "wings"), new SoundEvent(new ResourceLocation("creraces", "wings")));
		sounds.put(new ResourceLocation("creraces", "wings_short"),
				new SoundEvent(new ResourceLocation("creraces", "wings_short")));
		sounds.put(new ResourceLocation("creraces", "dragon_roar"),
				new SoundEvent(new ResourceLocation("creraces", "dragon_roar")));
		sounds.put(new ResourceLocation("creraces", "gun_reverb"),
				new SoundEvent(new ResourceLocation("creraces", "gun_reverb")));
		sounds.put(new ResourceLocation("creraces", "dragon_activate"),
				new SoundEvent(new ResourceLocation("creraces", "dragon_activate")));
		sounds.put(new ResourceLocation("creraces", "flip_page"),
				new SoundEvent(new ResourceLocation("creraces", "flip_page")));
		sounds.put(new ResourceLocation("creraces", "coin_pickup_short"),
				new SoundEvent(new ResourceLocation("creraces", "coin_pickup_short")));
		sounds.put(new ResourceLocation("creraces", "coin_pickup"),
				new SoundEvent(new ResourceLocation("creraces", "coin_pickup")));
		sounds.put(new ResourceLocation("creraces", "war_horn"),
				new SoundEvent(new ResourceLocation("creraces", "war_horn")));
		sounds.put(new ResourceLocation("creraces", "orc_warcry"),
				new SoundEvent(new ResourceLocation("creraces", "orc_warcry")));
		sounds.put(new ResourceLocation("creraces", "orc_warcry_short"),
				new SoundEvent(new ResourceLocation("creraces", "orc_warcry_short")));
		sounds.put(new ResourceLocation("creraces", "succubus_charm"),
				new SoundEvent(new ResourceLocation("creraces", "succubus_charm")));
		sounds.put(new ResourceLocation("creraces", "slime_rub"),
				new SoundEvent(new ResourceLocation("creraces", "slime_rub")));
		sounds.put(new ResourceLocation("creraces", "slime_jump"),
				new SoundEvent(new ResourceLocation("creraces", "slime_jump")));
		sounds.put(new ResourceLocation("creraces", "moai_sound"),
				new SoundEvent(new ResourceLocation("creraces", "moai_sound")));
		sounds.put(new ResourceLocation("creraces", "projectile_hit"),
				new SoundEvent(new ResourceLocation("creraces", "projectile_hit")));
		sounds.put(new ResourceLocation("creraces", "projectile_hit_1"),
				new SoundEvent(new ResourceLocation("creraces", "projectile_hit_1")));
		sounds.put(new ResourceLocation("creraces", "projectile_hit_2"),
				new SoundEvent(new ResourceLocation("creraces", "projectile_hit_2")));
		sounds.put(new ResourceLocation("creraces", "fire_projectile"),
				new SoundEvent(new ResourceLocation("creraces", "fire_projectile")));
		sounds.put(new ResourceLocation("creraces", "hesa_fredrik"),
				new SoundEvent(new ResourceLocation("creraces", "hesa_fredrik")));
		sounds.put(new ResourceLocation("creraces", "lazer_charge"),
				new SoundEvent(new ResourceLocation("creraces", "lazer_charge")));
		sounds.put(new ResourceLocation("creraces", "heal"), new SoundEvent(new ResourceLocation("creraces", "heal")));
		sounds.put(new ResourceLocation("creraces", "slash"), new SoundEvent(new ResourceLocation("creraces", "slash")));
		sounds.put(new ResourceLocation("creraces", "explosion"),
				new SoundEvent(new ResourceLocation("creraces", "explosion")));
		sounds.put(new ResourceLocation("creraces", "scream_meme"),
				new SoundEvent(new ResourceLocation("creraces", "scream_meme")));
		sounds.put(new ResourceLocation("creraces", "blessing"),
				new SoundEvent(new ResourceLocation("creraces", "blessing")));
		sounds.put(new ResourceLocation("creraces", "death_challenge"),
				new SoundEvent(new ResourceLocation("creraces", "death_challenge")));
		sounds.put(new ResourceLocation("creraces", "unloading"),
				new SoundEvent(new ResourceLocation("creraces", "unloading")));
		sounds.put(new ResourceLocation("creraces", "boost"), new SoundEvent(new ResourceLocation("creraces", "boost")));
		sounds.put(new ResourceLocation("creraces", "dash"), new SoundEvent(new ResourceLocation("creraces", "dash")));
		sounds.put(new ResourceLocation("creraces", "minion_hurt"),
				new SoundEvent(new ResourceLocation("creraces", "minion_hurt")));
		sounds.put(new ResourceLocation("creraces", "minion_injured"),
				new SoundEvent(new ResourceLocation("creraces", "minion_injured")));
		sounds.put(new ResourceLocation("creraces", "minion_hey"),
				new SoundEvent(new ResourceLocation("creraces", "minion_hey")));
		sounds.put(new ResourceLocation("creraces", "redemption"),
				new SoundEvent(new ResourceLocation("creraces", "redemption")));
		// Any failure in the lookup or in reflection is caught below, so construction still goes
		// on to the sort, the init calls and the event-bus registration.
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("creraces").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				// Annotation types in scan data are compared by class-name string, because the
				// scan gives type names rather than loaded classes.
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					// Only direct subclasses of ModElement qualify, so a tagged class that extends
					// another ModElement subclass is skipped. getConstructor finds only a public
					// constructor taking CreracesModElements; if it is absent, an exception ends
					// the scan.
					if (clazz.getSuperclass() == ModElement.class)
						elements.add((ModElement) clazz.getConstructor(getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// An exception leaves the rest of the annotations unscanned, but elements already
			// added stay in the list.
			e.printStackTrace();
		}

		// Uses compareTo, so the sort ids 276, 725 and 1377 put the water-resistance, pufferfish
		// and revealing recipe elements in that order. Collections.sort is stable, so equal ids
		// keep their scan order.
		Collections.sort(elements);
		// Runs after the sort, so initElements hooks fire in ascending sortid order.
		elements.forEach(ModElement::initElements);
		MinecraftForge.EVENT_BUS.register(new CreracesModVariables(this));
	}

	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Sets each SoundEvent's registry name from its map key before registering it. HashMap
		// iteration gives no fixed registration order.
		for (Map.Entry<ResourceLocation, SoundEvent> sound : sounds.entrySet())
			event.getRegistry().register(sound.getValue().setRegistryName(sound.getKey()));
	}

	/**
	 * Index for the next packet registration; starts at 0 and only grows.
	 */
	private int messageID = 0;

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder,
			Function<PacketBuffer, T> decoder, BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		// Ids follow call order, so the first call gets 0 and the second gets 1. Changing the
		// order of calls changes which id each message type gets.
		CreracesMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Block>> getBlocks() {
		return blocks;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public List<Supplier<EntityType<?>>> getEntities() {
		return entities;
	}

	public List<Supplier<Enchantment>> getEnchantments() {
		return enchantments;
	}

	/**
	 * Base for every scanned element. The hooks below are no-ops to override, and sortid fixes the
	 * order in the elements list.
	 */
	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final CreracesModElements elements;
		protected final int sortid;

		public ModElement(CreracesModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		/**
		 * Called once per element from the CreracesModElements constructor, after all elements
		 * exist and are sorted.
		 */
		public void initElements() {
		}

		public void init(FMLCommonSetupEvent event) {
		}

		public void serverLoad(FMLServerStartingEvent event) {
		}

		/**
		 * Present only on the client distribution, so server-side code must not call it.
		 */
		@OnlyIn(Dist.CLIENT)
		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// A negative result puts this element first. For example, 276 - 725 = -449 puts the
			// water-resistance element before the pufferfish element.
			return sortid - other.sortid;
		}
	}
}
