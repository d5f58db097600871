/*
 * Declares no methods; implementing it only adds a shared type.
 */
package common.model;

public interface ItemModel {
}
