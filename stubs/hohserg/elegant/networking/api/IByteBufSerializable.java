// Replacement for ElegantNetworking (not served): a packet.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
