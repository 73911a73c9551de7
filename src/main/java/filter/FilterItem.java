package filter;

/** A filter: a rule in the renderer's filter language and the strength it is drawn with. */
public class FilterItem {
    public float intensity;
    public float defaultIntensity = 1f;
    public float minIntensity = 0f;
    public float maxIntensity = 1f;
    /** True for the chain item that takes the preset chosen in the list. */
    public boolean hasPresets;
    /** The preset's index, which is also its thumbnail filter<presetId>. */
    public int presetId;
    private String config;

    public FilterItem(int presetId, String config, boolean hasPresets) {
        this.presetId = presetId;
        this.config = config;
        this.hasPresets = hasPresets;
        this.intensity = defaultIntensity;
    }

    public String getConfig() {
        return config;
    }

    public void setConfig(String config) {
        this.config = config;
    }

    /** Back to the default strength; the rule stays. */
    public void reset() {
        intensity = defaultIntensity;
    }
}
