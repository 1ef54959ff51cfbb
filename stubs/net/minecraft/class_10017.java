// Stand-in for Minecraft's EntityRenderState.
package net.minecraft;

import java.util.HashMap;
import software.bernie.geckolib.constant.dataticket.DataTicket;
import software.bernie.geckolib.renderer.base.GeoRenderState;

/**
 * Keeps GeckoLib data by being a map itself; Minecraft's render state is not a map.
 */
public class class_10017 extends HashMap<DataTicket<?>, Object> implements GeoRenderState {
    public <D> void addGeckolibData(DataTicket<D> ticket, D value) { put(ticket, value); }
    public <D> D getGeckolibData(DataTicket<D> ticket) { return ticket.objectType().cast(get(ticket)); }
}
