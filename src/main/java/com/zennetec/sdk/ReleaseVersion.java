package com.zennetec.sdk;

/**
 * PERFORMANCE has no version prefix, so only fromName can yield it.
 */
public enum ReleaseVersion {

	UNKNOWN("Unknown"),
	MADRID("Madrid"),
	NEW_YORK("NewYork"),
	ORLANDO("Orlando"),
	PARIS("Paris"),
	PERFORMANCE("Performance"),
	QUEBEC("Quebec"),
	ROME("Rome");

	private String performanceAttributeName;

	ReleaseVersion(String name) {
		performanceAttributeName = name;
	}

	/**
	 * Matches the constant name, such as "NEW_YORK", not the performance attribute name "NewYork".
	 * Null or no match gives null, not UNKNOWN.
	 */
	public static ReleaseVersion fromName(String versionName) {
		if (versionName == null) {
			return null;
		}
		for (ReleaseVersion version : values()) {
			if (version.name().equals(versionName)) {
				return version;
			}
		}
		return null;
	}

	/**
	 * Maps by the leading major number: "4.2" gives PARIS. Null or an unlisted prefix such as "7."
	 * gives UNKNOWN.
	 */
	public static ReleaseVersion fromVersionPrefix(String prefix) {
		if (prefix == null) {
			return UNKNOWN;
		} else if (prefix.startsWith("1.")) {
			return MADRID;
		} else if (prefix.startsWith("2.")) {
			return NEW_YORK;
		} else if (prefix.startsWith("3.")) {
			return ORLANDO;
		} else if (prefix.startsWith("4.")) {
			return PARIS;
		} else if (prefix.startsWith("5.")) {
			return QUEBEC;
		} else if (prefix.startsWith("6.")) {
			return ROME;
		}
		return UNKNOWN;
	}

	public static ReleaseVersion defaultVersion() {
		return MADRID;
	}

	/**
	 * True for the version used when an environment names none.
	 */
	public boolean isDefault() {
		return this == defaultVersion();
	}

	private boolean isNewYork() {
		return this == NEW_YORK;
	}

	public boolean isMadrid() {
		return this == MADRID;
	}

	public boolean isNewYorkOrMadrid() {
		return isNewYork() || isMadrid();
	}

	private boolean isOrlando() {
		return this == ORLANDO;
	}

	private boolean isParis() {
		return this == PARIS;
	}

	private boolean isQuebec() {
		return this == QUEBEC;
	}

	public boolean isQuebecOrRome() {
		return isQuebec() || isRomeOrLater();
	}

	public boolean isRome() {
		return this == ROME;
	}

	public boolean isRomeOrLater() {
		return isRome();
	}

	public boolean isNewYorkOrQuebec() {
		return isNewYork() || isOrlandoOrQuebec();
	}

	public boolean isOrlandoOrLater() {
		return isOrlando() || isParisOrQuebec();
	}

	public boolean isOrlandoOrQuebec() {
		return isOrlando() || isParisOrQuebec();
	}

	public boolean isParisOrLater() {
		return isParis() || isOrlandoOrLater();
	}

	/**
	 * True for Paris, Quebec and Rome.
	 */
	public boolean isParisOrQuebec() {
		return isParis() || isQuebecOrRome();
	}

	/**
	 * After sign-in the user's record is fetched from every known release; an unknown one is not
	 * asked.
	 */
	public boolean shouldLoadUser() {
		return this != UNKNOWN;
	}

	/**
	 * Offline sync (download, incremental refresh, outbox) runs against every known release; an
	 * unknown one is not asked.
	 */
	public boolean isOfflineAllowed() {
		return this != UNKNOWN;
	}

	/**
	 * Server-side list and map filters are asked from every known release.
	 */
	public boolean isFilterSupported() {
		return this != UNKNOWN;
	}

	/**
	 * A release offline sync does not run against: nothing from it is kept in the offline store.
	 */
	public boolean isRestricted() {
		return !isOfflineAllowed();
	}

	public String getPerformanceAttributeName() {
		return performanceAttributeName;
	}
}
