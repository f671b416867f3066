/*
 * Builds the dispatcher service object and the small functions it uses: its HTTP ServiceConfig
 * annotation value and a filter and getter over key-value pairs of a request. getDispatcherService
 * stores the configuration in a closure map under the config key, and annotationFunction reads it
 * back from that same key.
 */
package ballerina.mcp._1;

import ballerina.mcp._1.creators.objects;
import ballerina.mcp._1.constants.union_types.JsonType;

import io.ballerina.runtime.api.utils.StringUtils;
import io.ballerina.runtime.api.values.BObject;
import io.ballerina.runtime.api.values.BString;
import io.ballerina.runtime.internal.TypeChecker;
import io.ballerina.runtime.internal.scheduling.Strand;
import io.ballerina.runtime.internal.types.BMapType;
import io.ballerina.runtime.internal.values.ArrayValue;
import io.ballerina.runtime.internal.values.MapValue;

public class dispatcher_service {
    private static final BString CONFIG = StringUtils.fromString("config");
    private static final BString JSONRPC = StringUtils.fromString("jsonrpc");
    private static final BString ID = StringUtils.fromString("id");

    /**
     * The dispatcher's HTTP ServiceConfig annotation: the httpConfig of the configuration captured
     * in the closure map.
     */
    public static Object annotationFunction(Strand __strand, MapValue value) {
        // Expects the closure map to hold a map under config, as getDispatcherService stores it.
        MapValue config = (MapValue) value.get(CONFIG);
        return utils.createRecord(new BMapType(JsonType.get(), false),
                "ballerina/http:2:ServiceConfig", config.get(StringUtils.fromString("httpConfig")));
    }

    /**
     * Keeps every entry of a request except its jsonrpc and id envelope fields.
     */
    public static boolean $anonRestParamFilterFunc$_0(Strand __strand, ArrayValue entry) {
        // Each entry is a key-value pair: index 0 is the key, and index 1 is the value that
        // $anonGetValFunc$_1 returns.
        Object key = entry.getRefValue(0L);
        return !TypeChecker.isEqual(key, JSONRPC) && !TypeChecker.isEqual(key, ID);
    }

    public static Object $anonGetValFunc$_1(Strand __strand, ArrayValue entry) {
        return entry.getRefValue(1L);
    }

    /**
     * A new dispatcher service that captures the service configuration.
     */
    public static BObject getDispatcherService(Strand __strand, MapValue cfg) {
        // Puts cfg under the same config key that annotationFunction reads.
        MapValue closure = utils.createRecord(new BMapType(JsonType.get(), false), CONFIG, cfg);
        return objects.createObjectValue("$anonType$_0", __strand, new Object[]{closure, closure});
    }
}
