package com.soltetro.psflow.toamapp.model;

import java.io.Serializable;

/**
 * <p>Represents a single shop image item.</p>
 *
 * <p>This class holds the image data for a single shop image as a Base64-encoded string.
 * It also includes an ID for identification purposes.</p>
 *
 */
public class ShopImageItem implements Serializable {
    /**
     * Unique identifier for the shop image item.
     */
    private transient int id;

    /**
     * Base64-encoded string representation of the shop image.
     */
    private String base64ImageString;

    /**
     * Constructs a new instance of {@link ShopImageItem} with the specified ID and image data.
     *
     * @param id the unique identifier for the image
     * @param base64ImageString the Base64-encoded string representation of the image
     */
    public ShopImageItem(int id, String base64ImageString) {
        // The id is transient. Java serialization and Gson both skip it, so a deserialized item
        // has id 0 and only the image string survives.
        this.id = id;
        this.base64ImageString = base64ImageString;
    }

    /**
     * This leaves id at 0 and base64ImageString null.
     */
    public ShopImageItem() {
    }

    /**
     * Returns the unique identifier for the shop image item.
     *
     * @return the ID as an integer
     */
    public int getId() {
        return id;
    }

    /**
     * Sets the unique identifier for the shop image item.
     *
     * @param id the new ID as an integer
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Returns the Base64-encoded string representation of the shop image.
     *
     * @return the Base64-encoded string as a {@link String}
     */
    public String getBase64ImageString() {
        return base64ImageString;
    }

    /**
     * Sets the Base64-encoded string representation of the shop image.
     *
     * @param base64ImageString the new Base64-encoded string representation of the image
     */
    public void setBase64ImageString(String base64ImageString) {
        this.base64ImageString = base64ImageString;
    }
}
