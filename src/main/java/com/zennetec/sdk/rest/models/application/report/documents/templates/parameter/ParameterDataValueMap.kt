package com.zennetec.sdk.rest.models.application.report.documents.templates.parameter

/**
 * Map of parameter values keyed by their name.
 */
public class ParameterDataValueMap : HashMap<String, Any?> {

    /**
     * Shallow copy: the entries are shared, not cloned.
     */
    public constructor(mapToCopy: ParameterDataValueMap) : super(mapToCopy)

    public constructor() : super()
}
