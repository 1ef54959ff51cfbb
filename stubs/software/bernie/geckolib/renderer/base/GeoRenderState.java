// Stand-in for GeckoLib's GeoRenderState.
package software.bernie.geckolib.renderer.base;

import software.bernie.geckolib.constant.dataticket.DataTicket;

public interface GeoRenderState {
    <D> void addGeckolibData(DataTicket<D> ticket, D value);
    <D> D getGeckolibData(DataTicket<D> ticket);
}
