// Stand-in for the book reader's Config: the page turning direction it is set to.
package com.gallelio;

public class Config {
    AllowedDirection allowedDirection;

    public void setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
    }

    public enum AllowedDirection {
        ONLY_HORIZONTAL
    }
}
