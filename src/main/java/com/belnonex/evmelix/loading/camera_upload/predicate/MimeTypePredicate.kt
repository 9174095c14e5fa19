/*
 * Marker interface for predicates that filter document files by MIME type; it adds no members.
 */
package com.belnonex.evmelix.loading.camera_upload.predicate

import com.belnonex.evmelix.core.interfaces.predicate.Predicate
import com.belnonex.evmelix.loading.camera_upload.base.document_file.DocumentFileContract

interface MimeTypePredicate : Predicate<DocumentFileContract>
