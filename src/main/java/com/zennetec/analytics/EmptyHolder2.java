package com.zennetec.analytics;

final class EmptyHolder2 {
}
