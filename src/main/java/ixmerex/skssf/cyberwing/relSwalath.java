/*
 * Sets page in an instance initializer, which runs before the inherited onCreate loads it.
 */
package ixmerex.skssf.cyberwing;

/**
 * Shows the Swalath page from the assets.
 */
public class relSwalath extends DalailulKhairath {
    {
        page = "swalath.html";
    }
}
