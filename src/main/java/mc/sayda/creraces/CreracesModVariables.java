/*
 * Keeps two sets of mod state and copies them from server to client. World-wide settings live in
 * MapVariables, stored as WorldSavedData, and per-player values live in PlayerVariables, attached
 * as a capability to each PlayerEntity that is not a FakePlayer. MapVariables.syncData and
 * PlayerVariables.syncPlayerVariables write the whole object to NBT and send it through
 * CreracesMod.PACKET_HANDLER; on the client, the matching handler either replaces
 * MapVariables.clientSide or overwrites the fields of the client player's capability. Player
 * events push fresh copies at login, respawn and dimension change, and clonePlayer carries every
 * player field onto the new entity. The field list is repeated in the NBT read and write methods,
 * the storage, clonePlayer and the player sync handler, so adding or renaming a field means
 * changing every one of those places.
 */
package mc.sayda.creraces;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class CreracesModVariables {
	/**
	 * Registers both message types with elements, passing the static buffer method as encoder, the
	 * PacketBuffer constructor as decoder and the static handler. It also puts SetupHandler on the
	 * mod event bus, because FMLCommonSetupEvent is posted there.
	 */
	public CreracesModVariables(CreracesModElements elements) {
		elements.addNetworkMessage(WorldSavedDataSyncMessage.class, WorldSavedDataSyncMessage::buffer, WorldSavedDataSyncMessage::new,
				WorldSavedDataSyncMessage::handler);
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		FMLJavaModLoadingContext.get().getModEventBus().register(new SetupHandler());
	}

	/**
	 * Registers the capability at common setup with PlayerVariablesStorage as its storage and
	 * PlayerVariables::new as its default factory. PLAYER_VARIABLES_CAPABILITY is filled in only
	 * after this registration.
	 */
	private static class SetupHandler {
		@SubscribeEvent
		public void init(FMLCommonSetupEvent event) {
			CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// The cast to ServerPlayerEntity below is reached only when func_201670_d on the player's
		// world returns false. Message type 0 is the only type any sender in this class uses.
		if (!event.getPlayer().field_70170_p.func_201670_d()) {
			WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
			// Guards against the server-side lookup in MapVariables.get yielding null. Without it,
			// a null would be encoded into the packet.
			if (mapdata != null)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(0, mapdata));
		}
	}

	@SubscribeEvent
	public void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// This is the same send as at login, repeated so the player receives the world settings
		// again after moving to another dimension.
		if (!event.getPlayer().field_70170_p.func_201670_d()) {
			WorldSavedData mapdata = MapVariables.get(event.getPlayer().field_70170_p);
			if (mapdata != null)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) event.getPlayer()),
						new WorldSavedDataSyncMessage(0, mapdata));
		}
	}

	/**
	 * Each field is saved under an NBT key spelled exactly like the field name. Until data is
	 * loaded or a sync arrives, booleans are false, doubles are 0 and strings are "".
	 */
	public static class MapVariables extends WorldSavedData {
		public static final String DATA_NAME = "creraces_mapvars";
		public boolean AllowA1 = false;
		public boolean AllowA2 = false;
		public boolean BanRace0 = false;
		public boolean BanRace1 = false;
		public boolean BanRace10 = false;
		public boolean BanRace11 = false;
		public boolean BanRace12 = false;
		public boolean BanRace13 = false;
		public boolean BanRace14 = false;
		public boolean BanRace15 = false;
		public boolean BanRace16 = false;
		public boolean BanRace17 = false;
		public boolean BanRace18 = false;
		public boolean BanRace19 = false;
		public boolean BanRace2 = false;
		public boolean BanRace20 = false;
		public boolean BanRace3 = false;
		public boolean BanRace4 = false;
		public boolean BanRace5 = false;
		public boolean BanRace6 = false;
		public boolean BanRace7 = false;
		public boolean BanRace8 = false;
		public boolean BanRace9 = false;
		public boolean BanRaceAny = false;
		public boolean BonusDamage = false;
		public boolean CoinDrop = false;
		public boolean Experimental = false;
		public String FairyKing = "";
		public String ForgeLord = "";
		public double MinionTimer = 0;
		public double MinionTimer1 = 0;
		public String MotherNature = "";
		public boolean OnlineMode = false;
		public boolean Popups = false;
		public boolean RaceGriefing = false;
		public boolean RiftGame = false;
		public double RiftGameDuration = 0;
		public double RiftReward = 0;
		public boolean SafeMode = false;
		public boolean SagWings = false;
		public double TotalPockets = 0;
		public boolean UseCustomRaces = false;
		public boolean UseTeams = false;

		/**
		 * Used for the client copy and for every decoded sync packet, so all of these carry
		 * DATA_NAME as their name.
		 */
		public MapVariables() {
			super(DATA_NAME);
		}

		public MapVariables(String s) {
			super(s);
		}

		@Override
		public void func_76184_a(CompoundNBT nbt) {
			AllowA1 = nbt.func_74767_n("AllowA1");
			AllowA2 = nbt.func_74767_n("AllowA2");
			BanRace0 = nbt.func_74767_n("BanRace0");
			BanRace1 = nbt.func_74767_n("BanRace1");
			BanRace10 = nbt.func_74767_n("BanRace10");
			BanRace11 = nbt.func_74767_n("BanRace11");
			BanRace12 = nbt.func_74767_n("BanRace12");
			BanRace13 = nbt.func_74767_n("BanRace13");
			BanRace14 = nbt.func_74767_n("BanRace14");
			BanRace15 = nbt.func_74767_n("BanRace15");
			BanRace16 = nbt.func_74767_n("BanRace16");
			BanRace17 = nbt.func_74767_n("BanRace17");
			BanRace18 = nbt.func_74767_n("BanRace18");
			BanRace19 = nbt.func_74767_n("BanRace19");
			BanRace2 = nbt.func_74767_n("BanRace2");
			BanRace20 = nbt.func_74767_n("BanRace20");
			BanRace3 = nbt.func_74767_n("BanRace3");
			BanRace4 = nbt.func_74767_n("BanRace4");
			BanRace5 = nbt.func_74767_n("BanRace5");
			BanRace6 = nbt.func_74767_n("BanRace6");
			BanRace7 = nbt.func_74767_n("BanRace7");
			BanRace8 = nbt.func_74767_n("BanRace8");
			BanRace9 = nbt.func_74767_n("BanRace9");
			BanRaceAny = nbt.func_74767_n("BanRaceAny");
			BonusDamage = nbt.func_74767_n("BonusDamage");
			CoinDrop = nbt.func_74767_n("CoinDrop");
			Experimental = nbt.func_74767_n("Experimental");
			FairyKing = nbt.func_74779_i("FairyKing");
			ForgeLord = nbt.func_74779_i("ForgeLord");
			MinionTimer = nbt.func_74769_h("MinionTimer");
			MinionTimer1 = nbt.func_74769_h("MinionTimer1");
			MotherNature = nbt.func_74779_i("MotherNature");
			OnlineMode = nbt.func_74767_n("OnlineMode");
			Popups = nbt.func_74767_n("Popups");
			RaceGriefing = nbt.func_74767_n("RaceGriefing");
			RiftGame = nbt.func_74767_n("RiftGame");
			RiftGameDuration = nbt.func_74769_h("RiftGameDuration");
			RiftReward = nbt.func_74769_h("RiftReward");
			SafeMode = nbt.func_74767_n("SafeMode");
			SagWings = nbt.func_74767_n("SagWings");
			TotalPockets = nbt.func_74769_h("TotalPockets");
			UseCustomRaces = nbt.func_74767_n("UseCustomRaces");
			UseTeams = nbt.func_74767_n("UseTeams");
		}

		@Override
		public CompoundNBT func_189551_b(CompoundNBT nbt) {
			nbt.func_74757_a("AllowA1", AllowA1);
			nbt.func_74757_a("AllowA2", AllowA2);
			nbt.func_74757_a("BanRace0", BanRace0);
			nbt.func_74757_a("BanRace1", BanRace1);
			nbt.func_74757_a("BanRace10", BanRace10);
			nbt.func_74757_a("BanRace11", BanRace11);
			nbt.func_74757_a("BanRace12", BanRace12);
			nbt.func_74757_a("BanRace13", BanRace13);
			nbt.func_74757_a("BanRace14", BanRace14);
			nbt.func_74757_a("BanRace15", BanRace15);
			nbt.func_74757_a("BanRace16", BanRace16);
			nbt.func_74757_a("BanRace17", BanRace17);
			nbt.func_74757_a("BanRace18", BanRace18);
			nbt.func_74757_a("BanRace19", BanRace19);
			nbt.func_74757_a("BanRace2", BanRace2);
			nbt.func_74757_a("BanRace20", BanRace20);
			nbt.func_74757_a("BanRace3", BanRace3);
			nbt.func_74757_a("BanRace4", BanRace4);
			nbt.func_74757_a("BanRace5", BanRace5);
			nbt.func_74757_a("BanRace6", BanRace6);
			nbt.func_74757_a("BanRace7", BanRace7);
			nbt.func_74757_a("BanRace8", BanRace8);
			nbt.func_74757_a("BanRace9", BanRace9);
			nbt.func_74757_a("BanRaceAny", BanRaceAny);
			nbt.func_74757_a("BonusDamage", BonusDamage);
			nbt.func_74757_a("CoinDrop", CoinDrop);
			nbt.func_74757_a("Experimental", Experimental);
			nbt.func_74778_a("FairyKing", FairyKing);
			nbt.func_74778_a("ForgeLord", ForgeLord);
			nbt.func_74780_a("MinionTimer", MinionTimer);
			nbt.func_74780_a("MinionTimer1", MinionTimer1);
			nbt.func_74778_a("MotherNature", MotherNature);
			nbt.func_74757_a("OnlineMode", OnlineMode);
			nbt.func_74757_a("Popups", Popups);
			nbt.func_74757_a("RaceGriefing", RaceGriefing);
			nbt.func_74757_a("RiftGame", RiftGame);
			nbt.func_74780_a("RiftGameDuration", RiftGameDuration);
			nbt.func_74780_a("RiftReward", RiftReward);
			nbt.func_74757_a("SafeMode", SafeMode);
			nbt.func_74757_a("SagWings", SagWings);
			nbt.func_74780_a("TotalPockets", TotalPockets);
			nbt.func_74757_a("UseCustomRaces", UseCustomRaces);
			nbt.func_74757_a("UseTeams", UseTeams);
			return nbt;
		}

		/**
		 * Always calls func_76185_a first. It broadcasts to every connected player only when the
		 * argument is a World whose func_201670_d returns false, so calling it with the client
		 * copy runs just the first step.
		 */
		public void syncData(IWorld world) {
			this.func_76185_a();
			if (world instanceof World && !world.func_201670_d())
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.ALL.noArg(), new WorldSavedDataSyncMessage(0, this));
		}

		/**
		 * Starts as a default instance, so the client branch of get never yields null. The sync
		 * handler swaps in a new object rather than updating this one, so code that keeps an old
		 * reference will not see later syncs.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Any ServerWorld goes through the server lookup, while every other IWorld, including a
		 * client world, gets the static clientSide copy.
		 */
		public static MapVariables get(IWorld world) {
			if (world instanceof ServerWorld) {
				// The chain passes the fixed key World.field_234918_g_, so the given world serves
				// only as the starting point for func_73046_m. MapVariables::new is passed as the
				// factory, with DATA_NAME as the name.
				return ((ServerWorld) world).func_73046_m().func_71218_a(World.field_234918_g_).func_217481_x().func_215752_a(MapVariables::new,
						DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * A type int and the settings object. The type is written and read back, but the handler never
	 * checks it.
	 */
	public static class WorldSavedDataSyncMessage {
		public int type;
		public WorldSavedData data;

		/**
		 * Decodes in the same order buffer encodes: the int first, then the compound. It always
		 * builds a MapVariables, whatever type says, which is what makes the cast in handler hold.
		 */
		public WorldSavedDataSyncMessage(PacketBuffer buffer) {
			this.type = buffer.readInt();
			this.data = new MapVariables();
			this.data.func_76184_a(buffer.func_150793_b());
		}

		/**
		 * Keeps a reference to the live object, not a snapshot; its NBT is produced only when
		 * buffer runs.
		 */
		public WorldSavedDataSyncMessage(int type, WorldSavedData data) {
			this.type = type;
			this.data = data;
		}

		public static void buffer(WorldSavedDataSyncMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.type);
			buffer.func_150786_a(message.data.func_189551_b(new CompoundNBT()));
		}

		/**
		 * enqueueWork moves the update onto the main game thread. The reception-side check means a
		 * copy arriving on the server is dropped, and only a client replaces clientSide. The
		 * packet is marked handled either way.
		 */
		public static void handler(WorldSavedDataSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer())
					MapVariables.clientSide = (MapVariables) message.data;
			});
			context.setPacketHandled(true);
		}
	}

	/**
	 * Stays null until Forge injects the capability after the SetupHandler registration. Every
	 * getCapability call and provider built before that point fails.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Only real players get the provider. For a FakePlayer, getCapability returns empty, so
		// the orElse fallbacks below yield throwaway PlayerVariables.
		if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer))
			event.addCapability(new ResourceLocation("creraces", "player_variables"), new PlayerVariablesProvider());
	}

	/**
	 * One provider per player entity. It owns that player's single PlayerVariables and is the path
	 * by which the player's data is saved to and loaded from the entity's NBT.
	 */
	private static class PlayerVariablesProvider implements ICapabilitySerializable<INBT> {
		/**
		 * The bound method reference reads PLAYER_VARIABLES_CAPABILITY when the provider is
		 * constructed, so a provider built before injection throws NullPointerException.
		 * LazyOptional.of delays getDefaultInstance, which yields a new PlayerVariables, until the
		 * first time the optional is resolved.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Matches by identity with this mod's capability and ignores side. A request for any
			// other capability gets an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public INBT serializeNBT() {
			// Delegates to the registered storage, with a null side. orElseThrow raises
			// RuntimeException only when the optional holds no instance.
			return PLAYER_VARIABLES_CAPABILITY.getStorage().writeNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new),
					null);
		}

		@Override
		public void deserializeNBT(INBT nbt) {
			// This is the reverse of serializeNBT: the saved tag is read back into the same lazily
			// created instance, again through the registered storage.
			PLAYER_VARIABLES_CAPABILITY.getStorage().readNBT(PLAYER_VARIABLES_CAPABILITY, this.instance.orElseThrow(RuntimeException::new), null,
					nbt);
		}
	}

	/**
	 * Writes and reads every PlayerVariables field under a key spelled like the field name. The
	 * capability and side arguments are never read, which is why PlayerVariablesSyncMessage can
	 * call it with nulls.
	 */
	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// A new compound is built on every call. PlayerVariablesSyncMessage.buffer casts the
			// returned INBT to CompoundNBT and relies on this.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("A1CD", instance.A1CD);
			nbt.func_74780_a("A2CD", instance.A2CD);
			nbt.func_74780_a("AD", instance.AD);
			nbt.func_74780_a("AD1", instance.AD1);
			nbt.func_74780_a("AH", instance.AH);
			nbt.func_74780_a("AH1", instance.AH1);
			nbt.func_74780_a("AirBubbles", instance.AirBubbles);
			nbt.func_74780_a("AP", instance.AP);
			nbt.func_74780_a("AP1", instance.AP1);
			nbt.func_74780_a("Coins", instance.Coins);
			nbt.func_74780_a("CR1", instance.CR1);
			nbt.func_74778_a("Dimension", instance.Dimension);
			nbt.func_74780_a("dx", instance.dx);
			nbt.func_74780_a("dy", instance.dy);
			nbt.func_74780_a("dz", instance.dz);
			nbt.func_74780_a("Energy", instance.Energy);
			nbt.func_74780_a("Faction", instance.Faction);
			nbt.func_74780_a("Grit", instance.Grit);
			nbt.func_74757_a("HasChoosenRace", instance.HasChoosenRace);
			nbt.func_74757_a("HasChoosenSubRace", instance.HasChoosenSubRace);
			nbt.func_74757_a("HasPocket", instance.HasPocket);
			nbt.func_74757_a("HumanCheck", instance.HumanCheck);
			nbt.func_74780_a("InGUI", instance.InGUI);
			nbt.func_74757_a("InPurgatory", instance.InPurgatory);
			nbt.func_74780_a("IsRace", instance.IsRace);
			nbt.func_74780_a("IsRace2", instance.IsRace2);
			nbt.func_74780_a("ItemStacks", instance.ItemStacks);
			nbt.func_74780_a("Karma", instance.Karma);
			nbt.func_74780_a("LookY", instance.LookY);
			nbt.func_74780_a("Mana", instance.Mana);
			nbt.func_74780_a("MultiKill", instance.MultiKill);
			nbt.func_74757_a("MultiKillActive", instance.MultiKillActive);
			nbt.func_74778_a("MultiKillString", instance.MultiKillString);
			nbt.func_74780_a("MultiKillTimer", instance.MultiKillTimer);
			nbt.func_74780_a("PassiveCooldown", instance.PassiveCooldown);
			nbt.func_74780_a("PassiveStacks", instance.PassiveStacks);
			nbt.func_74780_a("PCD", instance.PCD);
			nbt.func_74780_a("PocketSize", instance.PocketSize);
			nbt.func_74780_a("px", instance.px);
			nbt.func_74780_a("py", instance.py);
			nbt.func_74780_a("pz", instance.pz);
			nbt.func_74780_a("QuickSkill1", instance.QuickSkill1);
			nbt.func_74780_a("RaceAbilityKeep", instance.RaceAbilityKeep);
			nbt.func_74780_a("RaceAbilityToggle", instance.RaceAbilityToggle);
			nbt.func_74780_a("RaceRanking", instance.RaceRanking);
			nbt.func_74778_a("RaceStringInput", instance.RaceStringInput);
			nbt.func_74780_a("RaceStyle", instance.RaceStyle);
			nbt.func_74757_a("RaceUpdate", instance.RaceUpdate);
			nbt.func_74780_a("Rage", instance.Rage);
			nbt.func_74780_a("ResourceBar", instance.ResourceBar);
			nbt.func_74780_a("RiftTeam", instance.RiftTeam);
			nbt.func_74757_a("ShowCDOverlay", instance.ShowCDOverlay);
			nbt.func_74757_a("ShowRaceOverlay", instance.ShowRaceOverlay);
			nbt.func_74780_a("Size", instance.Size);
			nbt.func_74780_a("Skill1Level", instance.Skill1Level);
			nbt.func_74780_a("Skill2Level", instance.Skill2Level);
			nbt.func_74780_a("Skill3Level", instance.Skill3Level);
			nbt.func_74780_a("Skill4Level", instance.Skill4Level);
			nbt.func_74780_a("SkillPoints", instance.SkillPoints);
			nbt.func_74780_a("SkillSelect", instance.SkillSelect);
			nbt.func_74778_a("StatEffect1", instance.StatEffect1);
			nbt.func_74778_a("StatEffect2", instance.StatEffect2);
			nbt.func_74778_a("StatEffect3", instance.StatEffect3);
			nbt.func_74778_a("StatEffect4", instance.StatEffect4);
			nbt.func_74778_a("StatLabel1", instance.StatLabel1);
			nbt.func_74778_a("StatLabel10", instance.StatLabel10);
			nbt.func_74778_a("StatLabel11", instance.StatLabel11);
			nbt.func_74778_a("StatLabel2", instance.StatLabel2);
			nbt.func_74778_a("StatLabel3", instance.StatLabel3);
			nbt.func_74778_a("StatLabel4", instance.StatLabel4);
			nbt.func_74778_a("StatLabel5", instance.StatLabel5);
			nbt.func_74778_a("StatLabel6", instance.StatLabel6);
			nbt.func_74778_a("StatLabel7", instance.StatLabel7);
			nbt.func_74778_a("StatLabel8", instance.StatLabel8);
			nbt.func_74778_a("StatLabel9", instance.StatLabel9);
			nbt.func_74780_a("TeleCooldown", instance.TeleCooldown);
			nbt.func_74757_a("TeleToggle", instance.TeleToggle);
			nbt.func_74780_a("TrailState", instance.TrailState);
			nbt.func_74780_a("UltimateCooldown", instance.UltimateCooldown);
			nbt.func_74780_a("UltimateCooldown2", instance.UltimateCooldown2);
			nbt.func_74757_a("UseHints", instance.UseHints);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// A tag that is not a CompoundNBT throws ClassCastException here, before any field
			// changes. Each key must be read with the getter matching its setter in writeNBT.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.A1CD = nbt.func_74769_h("A1CD");
			instance.A2CD = nbt.func_74769_h("A2CD");
			instance.AD = nbt.func_74769_h("AD");
			instance.AD1 = nbt.func_74769_h("AD1");
			instance.AH = nbt.func_74769_h("AH");
			instance.AH1 = nbt.func_74769_h("AH1");
			instance.AirBubbles = nbt.func_74769_h("AirBubbles");
			instance.AP = nbt.func_74769_h("AP");
			instance.AP1 = nbt.func_74769_h("AP1");
			instance.Coins = nbt.func_74769_h("Coins");
			instance.CR1 = nbt.func_74769_h("CR1");
			instance.Dimension = nbt.func_74779_i("Dimension");
			instance.dx = nbt.func_74769_h("dx");
			instance.dy = nbt.func_74769_h("dy");
			instance.dz = nbt.func_74769_h("dz");
			instance.Energy = nbt.func_74769_h("Energy");
			instance.Faction = nbt.func_74769_h("Faction");
			instance.Grit = nbt.func_74769_h("Grit");
			instance.HasChoosenRace = nbt.func_74767_n("HasChoosenRace");
			instance.HasChoosenSubRace = nbt.func_74767_n("HasChoosenSubRace");
			instance.HasPocket = nbt.func_74767_n("HasPocket");
			instance.HumanCheck = nbt.func_74767_n("HumanCheck");
			instance.InGUI = nbt.func_74769_h("InGUI");
			instance.InPurgatory = nbt.func_74767_n("InPurgatory");
			instance.IsRace = nbt.func_74769_h("IsRace");
			instance.IsRace2 = nbt.func_74769_h("IsRace2");
			instance.ItemStacks = nbt.func_74769_h("ItemStacks");
			instance.Karma = nbt.func_74769_h("Karma");
			instance.LookY = nbt.func_74769_h("LookY");
			instance.Mana = nbt.func_74769_h("Mana");
			instance.MultiKill = nbt.func_74769_h("MultiKill");
			instance.MultiKillActive = nbt.func_74767_n("MultiKillActive");
			instance.MultiKillString = nbt.func_74779_i("MultiKillString");
			instance.MultiKillTimer = nbt.func_74769_h("MultiKillTimer");
			instance.PassiveCooldown = nbt.func_74769_h("PassiveCooldown");
			instance.PassiveStacks = nbt.func_74769_h("PassiveStacks");
			instance.PCD = nbt.func_74769_h("PCD");
			instance.PocketSize = nbt.func_74769_h("PocketSize");
			instance.px = nbt.func_74769_h("px");
			instance.py = nbt.func_74769_h("py");
			instance.pz = nbt.func_74769_h("pz");
			instance.QuickSkill1 = nbt.func_74769_h("QuickSkill1");
			instance.RaceAbilityKeep = nbt.func_74769_h("RaceAbilityKeep");
			instance.RaceAbilityToggle = nbt.func_74769_h("RaceAbilityToggle");
			instance.RaceRanking = nbt.func_74769_h("RaceRanking");
			instance.RaceStringInput = nbt.func_74779_i("RaceStringInput");
			instance.RaceStyle = nbt.func_74769_h("RaceStyle");
			instance.RaceUpdate = nbt.func_74767_n("RaceUpdate");
			instance.Rage = nbt.func_74769_h("Rage");
			instance.ResourceBar = nbt.func_74769_h("ResourceBar");
			instance.RiftTeam = nbt.func_74769_h("RiftTeam");
			instance.ShowCDOverlay = nbt.func_74767_n("ShowCDOverlay");
			instance.ShowRaceOverlay = nbt.func_74767_n("ShowRaceOverlay");
			instance.Size = nbt.func_74769_h("Size");
			instance.Skill1Level = nbt.func_74769_h("Skill1Level");
			instance.Skill2Level = nbt.func_74769_h("Skill2Level");
			instance.Skill3Level = nbt.func_74769_h("Skill3Level");
			instance.Skill4Level = nbt.func_74769_h("Skill4Level");
			instance.SkillPoints = nbt.func_74769_h("SkillPoints");
			instance.SkillSelect = nbt.func_74769_h("SkillSelect");
			instance.StatEffect1 = nbt.func_74779_i("StatEffect1");
			instance.StatEffect2 = nbt.func_74779_i("StatEffect2");
			instance.StatEffect3 = nbt.func_74779_i("StatEffect3");
			instance.StatEffect4 = nbt.func_74779_i("StatEffect4");
			instance.StatLabel1 = nbt.func_74779_i("StatLabel1");
			instance.StatLabel10 = nbt.func_74779_i("StatLabel10");
			instance.StatLabel11 = nbt.func_74779_i("StatLabel11");
			instance.StatLabel2 = nbt.func_74779_i("StatLabel2");
			instance.StatLabel3 = nbt.func_74779_i("StatLabel3");
			instance.StatLabel4 = nbt.func_74779_i("StatLabel4");
			instance.StatLabel5 = nbt.func_74779_i("StatLabel5");
			instance.StatLabel6 = nbt.func_74779_i("StatLabel6");
			instance.StatLabel7 = nbt.func_74779_i("StatLabel7");
			instance.StatLabel8 = nbt.func_74779_i("StatLabel8");
			instance.StatLabel9 = nbt.func_74779_i("StatLabel9");
			instance.TeleCooldown = nbt.func_74769_h("TeleCooldown");
			instance.TeleToggle = nbt.func_74767_n("TeleToggle");
			instance.TrailState = nbt.func_74769_h("TrailState");
			instance.UltimateCooldown = nbt.func_74769_h("UltimateCooldown");
			instance.UltimateCooldown2 = nbt.func_74769_h("UltimateCooldown2");
			instance.UseHints = nbt.func_74767_n("UseHints");
		}
	}

	/**
	 * A plain mutable holder: the provider creates one per player, and the sync and clone code
	 * overwrite its public fields in place.
	 */
	public static class PlayerVariables {
		public double A1CD = 0;
		public double A2CD = 0;
		public double AD = 0;
		public double AD1 = 0;
		public double AH = 0;
		public double AH1 = 0;
		public double AirBubbles = 0;
		public double AP = 0;
		public double AP1 = 0;
		public double Coins = 0;
		public double CR1 = 0;
		public String Dimension = "";
		public double dx = 0;
		public double dy = 0;
		public double dz = 0;
		public double Energy = 0;
		public double Faction = 0;
		public double Grit = 0;
		public boolean HasChoosenRace = false;
		public boolean HasChoosenSubRace = false;
		public boolean HasPocket = false;
		public boolean HumanCheck = false;
		public double InGUI = 0;
		public boolean InPurgatory = false;
		public double IsRace = 0;
		public double IsRace2 = 0;
		public double ItemStacks = 0;
		public double Karma = 0;
		public double LookY = 0;
		public double Mana = 0;
		public double MultiKill = 0;
		public boolean MultiKillActive = false;
		public String MultiKillString = "";
		public double MultiKillTimer = 0;
		public double PassiveCooldown = 0;
		public double PassiveStacks = 0;
		public double PCD = 0;
		public double PocketSize = 0;
		public double px = 0;
		public double py = 0;
		public double pz = 0;
		public double QuickSkill1 = 0;
		public double RaceAbilityKeep = 0;
		public double RaceAbilityToggle = 0;
		public double RaceRanking = 0;
		public String RaceStringInput = "";
		public double RaceStyle = 0;
		public boolean RaceUpdate = false;
		public double Rage = 0;
		public double ResourceBar = 0;
		public double RiftTeam = 0;
		public boolean ShowCDOverlay = false;
		public boolean ShowRaceOverlay = false;
		public double Size = 0;
		public double Skill1Level = 0;
		public double Skill2Level = 0;
		public double Skill3Level = 0;
		public double Skill4Level = 0;
		public double SkillPoints = 0;
		public double SkillSelect = 0;
		public String StatEffect1 = "";
		public String StatEffect2 = "";
		public String StatEffect3 = "";
		public String StatEffect4 = "";
		public String StatLabel1 = "";
		public String StatLabel10 = "";
		public String StatLabel11 = "";
		public String StatLabel2 = "";
		public String StatLabel3 = "";
		public String StatLabel4 = "";
		public String StatLabel5 = "";
		public String StatLabel6 = "";
		public String StatLabel7 = "";
		public String StatLabel8 = "";
		public String StatLabel9 = "";
		public double TeleCooldown = 0;
		public boolean TeleToggle = false;
		public double TrailState = 0;
		public double UltimateCooldown = 0;
		public double UltimateCooldown2 = 0;
		public boolean UseHints = false;

		/**
		 * Does nothing for an entity that is not a ServerPlayerEntity. Otherwise it sends the
		 * whole set of fields to that one player only.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayerEntity)
				CreracesMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	@SubscribeEvent
	public void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// The orElse argument constructs a new PlayerVariables on every call, because Java
		// evaluates it first. If the capability is absent, the player is sent all defaults.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// Sends the respawned entity's current values, so the client's copy matches whatever is on
		// the new entity.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	@SubscribeEvent
	public void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Sends again after a dimension change, using the same guard and the same fallback as the
		// login sync.
		if (!event.getPlayer().field_70170_p.func_201670_d())
			((PlayerVariables) event.getPlayer().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()))
					.syncPlayerVariables(event.getPlayer());
	}

	/**
	 * Copies every field from the old entity's capability onto the new one, with no condition on
	 * the event. If the original has no capability, the new player gets defaults; if the new
	 * entity has none, the copy lands on a throwaway object and is lost. Nothing is sent to the
	 * client here.
	 */
	@SubscribeEvent
	public void clonePlayer(PlayerEvent.Clone event) {
		PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new PlayerVariables()));
		PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
		// The assignments go field by field, so the two PlayerVariables stay separate objects.
		// String fields end up sharing the same String objects, which cannot change.
		clone.A1CD = original.A1CD;
		clone.A2CD = original.A2CD;
		clone.AD = original.AD;
		clone.AD1 = original.AD1;
		clone.AH = original.AH;
		clone.AH1 = original.AH1;
		clone.AirBubbles = original.AirBubbles;
		clone.AP = original.AP;
		clone.AP1 = original.AP1;
		clone.Coins = original.Coins;
		clone.CR1 = original.CR1;
		clone.Dimension = original.Dimension;
		clone.dx = original.dx;
		clone.dy = original.dy;
		clone.dz = original.dz;
		clone.Energy = original.Energy;
		clone.Faction = original.Faction;
		clone.Grit = original.Grit;
		clone.HasChoosenRace = original.HasChoosenRace;
		clone.HasChoosenSubRace = original.HasChoosenSubRace;
		clone.HasPocket = original.HasPocket;
		clone.HumanCheck = original.HumanCheck;
		clone.InGUI = original.InGUI;
		clone.InPurgatory = original.InPurgatory;
		clone.IsRace = original.IsRace;
		clone.IsRace2 = original.IsRace2;
		clone.ItemStacks = original.ItemStacks;
		clone.Karma = original.Karma;
		clone.LookY = original.LookY;
		clone.Mana = original.Mana;
		clone.MultiKill = original.MultiKill;
		clone.MultiKillActive = original.MultiKillActive;
		clone.MultiKillString = original.MultiKillString;
		clone.MultiKillTimer = original.MultiKillTimer;
		clone.PassiveCooldown = original.PassiveCooldown;
		clone.PassiveStacks = original.PassiveStacks;
		clone.PCD = original.PCD;
		clone.PocketSize = original.PocketSize;
		clone.px = original.px;
		clone.py = original.py;
		clone.pz = original.pz;
		clone.QuickSkill1 = original.QuickSkill1;
		clone.RaceAbilityKeep = original.RaceAbilityKeep;
		clone.RaceAbilityToggle = original.RaceAbilityToggle;
		clone.RaceRanking = original.RaceRanking;
		clone.RaceStringInput = original.RaceStringInput;
		clone.RaceStyle = original.RaceStyle;
		clone.RaceUpdate = original.RaceUpdate;
		clone.Rage = original.Rage;
		clone.ResourceBar = original.ResourceBar;
		clone.RiftTeam = original.RiftTeam;
		clone.ShowCDOverlay = original.ShowCDOverlay;
		clone.ShowRaceOverlay = original.ShowRaceOverlay;
		clone.Size = original.Size;
		clone.Skill1Level = original.Skill1Level;
		clone.Skill2Level = original.Skill2Level;
		clone.Skill3Level = original.Skill3Level;
		clone.Skill4Level = original.Skill4Level;
		clone.SkillPoints = original.SkillPoints;
		clone.SkillSelect = original.SkillSelect;
		clone.StatEffect1 = original.StatEffect1;
		clone.StatEffect2 = original.StatEffect2;
		clone.StatEffect3 = original.StatEffect3;
		clone.StatEffect4 = original.StatEffect4;
		clone.StatLabel1 = original.StatLabel1;
		clone.StatLabel10 = original.StatLabel10;
		clone.StatLabel11 = original.StatLabel11;
		clone.StatLabel2 = original.StatLabel2;
		clone.StatLabel3 = original.StatLabel3;
		clone.StatLabel4 = original.StatLabel4;
		clone.StatLabel5 = original.StatLabel5;
		clone.StatLabel6 = original.StatLabel6;
		clone.StatLabel7 = original.StatLabel7;
		clone.StatLabel8 = original.StatLabel8;
		clone.StatLabel9 = original.StatLabel9;
		clone.TeleCooldown = original.TeleCooldown;
		clone.TeleToggle = original.TeleToggle;
		clone.TrailState = original.TrailState;
		clone.UltimateCooldown = original.UltimateCooldown;
		clone.UltimateCooldown2 = original.UltimateCooldown2;
		clone.UseHints = original.UseHints;
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		/**
		 * Decodes into a fresh PlayerVariables through a new storage with null capability and
		 * side. This works only because readNBT ignores those arguments.
		 */
		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			new PlayerVariablesStorage().readNBT(null, this.data, null, buffer.func_150793_b());
		}

		/**
		 * Keeps a reference to the live object, not a snapshot; its values are encoded only when
		 * buffer runs.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			// Writes one compound holding every field, which is the same NBT the storage produces
			// for saving.
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		/**
		 * Only the client side applies the data. It copies into the existing capability object
		 * rather than replacing it, so any code holding that object sees the new values. If the
		 * capability is absent, the values go into a discarded object.
		 */
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					// Reads the capability of Minecraft.func_71410_x().field_71439_g, using the
					// same throwaway fallback as the server-side handlers.
					PlayerVariables variables = ((PlayerVariables) Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new PlayerVariables()));
					// Every field must be listed here. A field left out stays at its old client
					// value after each sync.
					variables.A1CD = message.data.A1CD;
					variables.A2CD = message.data.A2CD;
					variables.AD = message.data.AD;
					variables.AD1 = message.data.AD1;
					variables.AH = message.data.AH;
					variables.AH1 = message.data.AH1;
					variables.AirBubbles = message.data.AirBubbles;
					variables.AP = message.data.AP;
					variables.AP1 = message.data.AP1;
					variables.Coins = message.data.Coins;
					variables.CR1 = message.data.CR1;
					variables.Dimension = message.data.Dimension;
					variables.dx = message.data.dx;
					variables.dy = message.data.dy;
					variables.dz = message.data.dz;
					variables.Energy = message.data.Energy;
					variables.Faction = message.data.Faction;
					variables.Grit = message.data.Grit;
					variables.HasChoosenRace = message.data.HasChoosenRace;
					variables.HasChoosenSubRace = message.data.HasChoosenSubRace;
					variables.HasPocket = message.data.HasPocket;
					variables.HumanCheck = message.data.HumanCheck;
					variables.InGUI = message.data.InGUI;
					variables.InPurgatory = message.data.InPurgatory;
					variables.IsRace = message.data.IsRace;
					variables.IsRace2 = message.data.IsRace2;
					variables.ItemStacks = message.data.ItemStacks;
					variables.Karma = message.data.Karma;
					variables.LookY = message.data.LookY;
					variables.Mana = message.data.Mana;
					variables.MultiKill = message.data.MultiKill;
					variables.MultiKillActive = message.data.MultiKillActive;
					variables.MultiKillString = message.data.MultiKillString;
					variables.MultiKillTimer = message.data.MultiKillTimer;
					variables.PassiveCooldown = message.data.PassiveCooldown;
					variables.PassiveStacks = message.data.PassiveStacks;
					variables.PCD = message.data.PCD;
					variables.PocketSize = message.data.PocketSize;
					variables.px = message.data.px;
					variables.py = message.data.py;
					variables.pz = message.data.pz;
					variables.QuickSkill1 = message.data.QuickSkill1;
					variables.RaceAbilityKeep = message.data.RaceAbilityKeep;
					variables.RaceAbilityToggle = message.data.RaceAbilityToggle;
					variables.RaceRanking = message.data.RaceRanking;
					variables.RaceStringInput = message.data.RaceStringInput;
					variables.RaceStyle = message.data.RaceStyle;
					variables.RaceUpdate = message.data.RaceUpdate;
					variables.Rage = message.data.Rage;
					variables.ResourceBar = message.data.ResourceBar;
					variables.RiftTeam = message.data.RiftTeam;
					variables.ShowCDOverlay = message.data.ShowCDOverlay;
					variables.ShowRaceOverlay = message.data.ShowRaceOverlay;
					variables.Size = message.data.Size;
					variables.Skill1Level = message.data.Skill1Level;
					variables.Skill2Level = message.data.Skill2Level;
					variables.Skill3Level = message.data.Skill3Level;
					variables.Skill4Level = message.data.Skill4Level;
					variables.SkillPoints = message.data.SkillPoints;
					variables.SkillSelect = message.data.SkillSelect;
					variables.StatEffect1 = message.data.StatEffect1;
					variables.StatEffect2 = message.data.StatEffect2;
					variables.StatEffect3 = message.data.StatEffect3;
					variables.StatEffect4 = message.data.StatEffect4;
					variables.StatLabel1 = message.data.StatLabel1;
					variables.StatLabel10 = message.data.StatLabel10;
					variables.StatLabel11 = message.data.StatLabel11;
					variables.StatLabel2 = message.data.StatLabel2;
					variables.StatLabel3 = message.data.StatLabel3;
					variables.StatLabel4 = message.data.StatLabel4;
					variables.StatLabel5 = message.data.StatLabel5;
					variables.StatLabel6 = message.data.StatLabel6;
					variables.StatLabel7 = message.data.StatLabel7;
					variables.StatLabel8 = message.data.StatLabel8;
					variables.StatLabel9 = message.data.StatLabel9;
					variables.TeleCooldown = message.data.TeleCooldown;
					variables.TeleToggle = message.data.TeleToggle;
					variables.TrailState = message.data.TrailState;
					variables.UltimateCooldown = message.data.UltimateCooldown;
					variables.UltimateCooldown2 = message.data.UltimateCooldown2;
					variables.UseHints = message.data.UseHints;
				}
			});
			// The packet is marked handled on both sides, including when a server receives it and
			// ignores its contents.
			context.setPacketHandled(true);
		}
	}
}
