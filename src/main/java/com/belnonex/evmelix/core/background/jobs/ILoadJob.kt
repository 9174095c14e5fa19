/*
 * An empty marker type that the upload and download job interfaces extend.
 */
package com.belnonex.evmelix.core.background.jobs

interface ILoadJob
