// Stand-in for MaterialIntroView's focus size (com.github.iammert:MaterialIntroView is not served).
package co.mobiwise.materialintro.shape;

public enum Focus {
    ALL
}
