/*
 * An empty marker interface used as the type of job kinds.
 */
package com.belnonex.evmelix.cache.threads

interface JobType
