// Stand-in for MaterialIntroView's focus shape (com.github.iammert:MaterialIntroView is not served).
package co.mobiwise.materialintro.shape;

public enum ShapeType {
    RECTANGLE
}
