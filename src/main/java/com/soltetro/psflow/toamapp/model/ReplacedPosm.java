package com.soltetro.psflow.toamapp.model;

/**
 * <p>Represents a replaced Point-of-Sale Materials (POSM) item.</p>
 */
public class ReplacedPosm {

    /**
     * <p>The unique identifier of the POSM item.</p>
     */
    private int posmId;

    /**
     * <p>The name of the POSM item.</p>
     */
    private transient String posmName;

    /**
     * <p>The maximum number of times the POSM item can be replaced.</p>
     */
    private transient int maxReplaceCount;

    /**
     * <p>The quantity of replaced POSM items.</p>
     */
    private String replacedQty;

    /**
     * <p>Constructs a new ReplacedPosm object with the given parameters.</p>
     *
     * @param id The unique identifier of the POSM item.
     * @param posmName The name of the POSM item.
     * @param maxReplaceCount The maximum number of times the POSM item can be replaced.
     * @param replacedQty The quantity of replaced POSM items.
     */
    public ReplacedPosm(int id, String posmName, int maxReplaceCount, String replacedQty) {
        // Only posmId and replacedQty are serialized. posmName and maxReplaceCount are transient,
        // so after a JSON or Java serialization round trip they come back as null and 0 and must
        // be set again.
        this.posmId = id;
        this.posmName = posmName;
        this.maxReplaceCount = maxReplaceCount;
        this.replacedQty = replacedQty;
    }

    /**
     * <p>Gets the unique identifier of the POSM item.</p>
     *
     * @return The unique identifier of the POSM item.
     */
    public int getId() {
        // The id accessors read and write posmId, so the serialized key is posmId, not id.
        return posmId;
    }

    /**
     * <p>Sets the unique identifier of the POSM item.</p>
     *
     * @param id The unique identifier of the POSM item.
     */
    public void setId(int id) {
        this.posmId = id;
    }

    /**
     * <p>Gets the name of the POSM item.</p>
     *
     * @return The name of the POSM item.
     */
    public String getPosmName() {
        return posmName;
    }

    /**
     * <p>Sets the name of the POSM item.</p>
     *
     * @param posmName The name of the POSM item.
     */
    public void setPosmName(String posmName) {
        this.posmName = posmName;
    }

    /**
     * <p>Gets the maximum number of times the POSM item can be replaced.</p>
     *
     * @return The maximum number of times the POSM item can be replaced.
     */
    public int getMaxReplaceCount() {
        return maxReplaceCount;
    }

    /**
     * <p>Sets the maximum number of times the POSM item can be replaced.</p>
     *
     * @param maxReplaceCount The maximum number of times the POSM item can be replaced.
     */
    public void setMaxReplaceCount(int maxReplaceCount) {
        this.maxReplaceCount = maxReplaceCount;
    }

    /**
     * <p>Gets the quantity of replaced POSM items.</p>
     *
     * @return The quantity of replaced POSM items.
     */
    public String getReplacedQty() {
        return replacedQty;
    }

    /**
     * <p>Sets the quantity of replaced POSM items.</p>
     *
     * @param replacedQty The quantity of replaced POSM items.
     */
    public void setReplacedQty(String replacedQty) {
        // The quantity is kept as text, and this setter does not compare it with maxReplaceCount.
        // Any bound has to be enforced by the caller.
        this.replacedQty = replacedQty;
    }
}
