// Stand-in for MaterialIntroView's focus position on the target (com.github.iammert:MaterialIntroView is not
// served).
package co.mobiwise.materialintro.shape;

public enum FocusGravity {
    CENTER
}
