/*
 * Client-side entry point, loaded only in the client environment; its initializer does no work.
 */
package evnorix;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WardenHeartClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
