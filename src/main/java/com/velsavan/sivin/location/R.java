package com.velsavan.sivin.location;

public final class R {
}
