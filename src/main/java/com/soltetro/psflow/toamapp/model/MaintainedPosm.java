package com.soltetro.psflow.toamapp.model;

/**
 * <p>Maintained POSM
 *
 * <p>This class represents a maintained Point-of-Sale Material (POSM).
 * It contains information about the specific POSM that has been maintained.
 */
public class MaintainedPosm {

    /**
     * The unique identifier of the POSM.
     */
    private int posmId;

    /**
     * The name of the POSM.
     */
    private transient String posmName;

    /**
     * The maximum count of the POSM that was maintained.
     */
    private transient int maxMaintainCount;

    /**
     * The quantity of maintained POSM.
     */
    private String maintainedQty;

    /**
     * Constructs a new MaintainedPosm object.
     *
     * @param id                The unique identifier of the POSM.
     * @param posmName          The name of the POSM.
     * @param maxMaintainCount  The maximum count of the POSM that was maintained.
     * @param maintainedQty     The quantity of maintained POSM.
     */
    public MaintainedPosm(int id, String posmName, int maxMaintainCount, String maintainedQty) {
        // Only posmId and maintainedQty are serialized. posmName and maxMaintainCount are
        // transient, so they live only in this object and come back as null and 0 after a JSON or
        // Java serialization round trip.
        this.posmId = id;
        this.posmName = posmName;
        this.maxMaintainCount = maxMaintainCount;
        this.maintainedQty = maintainedQty;
    }

    /**
     * Returns the unique identifier of the POSM.
     *
     * @return The unique identifier of the POSM.
     */
    public int getId() {
        // The id accessors read and write posmId, so the serialized key is posmId, not id.
        return posmId;
    }

    /**
     * Sets the unique identifier of the POSM.
     *
     * @param id The new unique identifier of the POSM.
     */
    public void setId(int id) {
        this.posmId = id;
    }

    /**
     * Returns the name of the POSM.
     *
     * @return The name of the POSM.
     */
    public String getPosmName() {
        return posmName;
    }

    /**
     * Sets the name of the POSM.
     *
     * @param posmName The new name of the POSM.
     */
    public void setPosmName(String posmName) {
        this.posmName = posmName;
    }

    /**
     * Returns the maximum count of the POSM that was maintained.
     *
     * @return The maximum count of the POSM that was maintained.
     */
    public int getMaxMaintainCount() {
        return maxMaintainCount;
    }

    /**
     * Sets the maximum count of the POSM that was maintained.
     *
     * @param maxMaintainCount The new maximum count of the POSM that was maintained.
     */
    public void setMaxMaintainCount(int maxMaintainCount) {
        this.maxMaintainCount = maxMaintainCount;
    }

    /**
     * Returns the quantity of maintained POSM.
     *
     * @return The quantity of maintained POSM.
     */
    public String getMaintainedQty() {
        return maintainedQty;
    }

    /**
     * Sets the quantity of maintained POSM.
     *
     * @param maintainedQty The new quantity of maintained POSM.
     */
    public void setMaintainedQty(String maintainedQty) {
        // This setter does not compare the quantity with maxMaintainCount, and the quantity is
        // kept as text.
        this.maintainedQty = maintainedQty;
    }
}
