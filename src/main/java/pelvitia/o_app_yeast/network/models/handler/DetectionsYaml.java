/*
 * Packs a list of detections into numbers and renders them as one YAML document under the key
 * detections. Each detection becomes [class code, x, y, width, height]; the compute method is not
 * included.
 */
package pelvitia.o_app_yeast.network.models.handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class DetectionsYaml {
    /**
     * Shared by all instances. Flow style prints nested lists inline, in the form {detections:
     * [[...], ...]}.
     */
    private static final Yaml yaml;
    static {
        DumperOptions options = new DumperOptions();
        options.setIndent(1);
        options.setPrettyFlow(false);
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.FLOW);
        yaml = new Yaml(options);
    }

    private final List<List<Double>> detections;

    public DetectionsYaml(List<List<Double>> detections) {
        this.detections = detections;
    }

    @Override
    public String toString() {
        Map<String, List<List<Double>>> map = new HashMap<>();
        map.put("detections", detections);
        return yaml.dump(map);
    }

    /**
     * An empty list yields an empty detections list. A detection with a null clazz throws
     * NullPointerException in detectionToDoubles.
     */
    public static DetectionsYaml fromDetections(List<Detection> detections) {
        List<List<Double>> detectionsPacked = new ArrayList<>();
        for (Detection d : detections) {
            detectionsPacked.add(detectionToDoubles(d));
        }
        return new DetectionsYaml(detectionsPacked);
    }

    private static List<Double> detectionToDoubles(Detection d) {
        List<Double> detectionList = new ArrayList<>();
        // The order here defines the five-number layout, so it must match whatever parses it.
        detectionList.add(d.clazz.toDouble());
        detectionList.add(d.x);
        detectionList.add(d.y);
        detectionList.add(d.width);
        detectionList.add(d.height);
        return detectionList;
    }
}
