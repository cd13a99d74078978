// Stand-in for Forge's client events (not the real Forge): posted on the mod bus with the client setup, when models and
// entity renderers are registered.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ModelRegistryEvent extends Event {
}
