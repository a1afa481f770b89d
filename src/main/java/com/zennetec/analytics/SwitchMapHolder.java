package com.zennetec.analytics;

final class SwitchMapHolder {
}
