// Plain stand-in for Forge 47 (Minecraft 1.20.1), not Forge itself.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        void receive(FriendlyByteBuf buf) {
            NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().serverPlayer());
            handler.accept(decoder.apply(buf), () -> context);
        }
    }
    private final ResourceLocation name;
    private final List<Message<?>> messages = new ArrayList<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }
    public ResourceLocation getName() { return name; }
    public List<Class<?>> messageTypes() { return messages.stream().<Class<?>>map(Message::type).toList(); }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.stream().anyMatch(m -> m.index == index)) throw new IllegalArgumentException("Message index " + index + " used twice on " + name);
        messages.add(new Message<>(index, type, encoder, decoder, handler));
    }

    /** Encodes the message with its index, then the server decodes it and hands it to its handler with the sender. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Message<M> m = (Message<M>) messages.stream().filter(r -> r.type == message.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + message.getClass().getName()));
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
        buf.m_130130_(m.index);
        m.encoder.accept(message, buf);
        int index = buf.m_130242_();
        // The message is decoded and handled at once on this thread with no packet sent, where
        // Forge sends it over the connection and handles it on the network thread.
        messages.stream().filter(r -> r.index == index).findFirst().orElseThrow().receive(buf);
    }
}
