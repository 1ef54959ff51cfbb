// Stand-in for GeckoLib's DataTicket.
package software.bernie.geckolib.constant.dataticket;

public record DataTicket<D>(String id, Class<D> objectType) {
    public static <D> DataTicket<D> create(String id, Class<D> objectType) { return new DataTicket<>(id, objectType); }
}
