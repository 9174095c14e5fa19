/*
 * Provides the factories used to filter and sort folder listings. KeyedFactory turns a path into a
 * FileInfoPredicate that joins that path with the readable, hidden, encrypted-system, team-folder
 * and users-folder checks. ListBuilder wraps a file list and a skip-subfolders flag with that
 * KeyedFactory in a FilteredFolderContents. HandleFactory turns a path string into a
 * ParentPathFilterPredicate, and SortKeyProvider supplies a numeric-aware locale collator.
 */
package app.di4

import app.model.FileInfo2
import app.directory.loader.FilteredFolderContents
import app.directory.loader.ListBuilder
import app.directory.loader.LoadFolderFromNetwork
import app.factory4.FileFlagPredicate
import app.factory4.FileInfoPredicate
import app.factory4.HandleBinding
import app.factory4.HandleFactory
import app.factory4.KeyedFactory
import app.factory4.NegatedEncryptedSystemFilePredicate
import app.factory4.ParentPathFilterPredicate
import app.factory4.ProviderBinding
import app.ordering.SortKeyEncoder
import app.ordering.SortKeyProvider
import app.remote.api.FileQueryService
import dagger.Module
import dagger.Provides
import settings.keys.PathProvider
import text.collation.LocaleCollator

@Module
abstract class FilterModule {
    companion object {

        @Provides
        fun createCollatorProvider(): SortKeyProvider {
            // The lambda calls createCollator on every invocation, so each request to the provider
            // yields a new collator rather than a cached one.
            return SortKeyProvider { createCollator() }
        }

        @Provides
        fun createFilterFactory(
            filterReadableFilePredicate: FileFlagPredicate,
            filterHiddenFilePredicate: ProviderBinding<FileInfo2>,
            filterEncryptedSystemFilePredicate: NegatedEncryptedSystemFilePredicate,
            filterTeamFolderFactory: HandleFactory,
            filterUsersFolderPredicate: HandleBinding<FileInfo2>
        ): KeyedFactory {
            // The five injected predicates are captured once and shared by every FileInfoPredicate
            // this factory makes; only the path, which may be null and is passed through
            // unchanged, differs per call.
            return KeyedFactory { path: String? ->
                createFilter(
                    filterReadableFilePredicate,
                    filterHiddenFilePredicate,
                    filterEncryptedSystemFilePredicate,
                    filterTeamFolderFactory,
                    filterUsersFolderPredicate,
                    path
                )
            }
        }

        private fun createFilter(
            filterReadableFilePredicate: FileFlagPredicate,
            filterHiddenFilePredicate: ProviderBinding<FileInfo2>,
            filterEncryptedSystemFilePredicate: NegatedEncryptedSystemFilePredicate,
            filterTeamFolderFactory: HandleFactory,
            filterUsersFolderPredicate: HandleBinding<FileInfo2>,
            path: String?
        ): FileInfoPredicate {
            // The path goes first, followed by the five checks in the same order as the provider
            // parameters.
            return FileInfoPredicate(
                path,
                filterReadableFilePredicate,
                filterHiddenFilePredicate,
                filterEncryptedSystemFilePredicate,
                filterTeamFolderFactory,
                filterUsersFolderPredicate
            )
        }

        @Provides
        fun createPredicateFactory(predicatesFactory: KeyedFactory): ListBuilder {
            // Each call wraps the caller's file list and the skip-subfolders flag together
            // with the shared KeyedFactory.
            @Suppress("UNCHECKED_CAST")
            return ListBuilder { files: List<*>, skipSubfolders: Boolean ->
                createPredicateGroup(
                    predicatesFactory,
                    files as List<FileInfo2>,
                    skipSubfolders
                )
            }
        }

        /**
         * The z parameter is the skip-subfolders flag from the ListBuilder call; the list, the
         * flag and the factory are forwarded in that order.
         */
        private fun createPredicateGroup(
            predicatesFactory: KeyedFactory,
            from: List<FileInfo2>,
            z: Boolean
        ): FilteredFolderContents {
            return FilteredFolderContents(from, z, predicatesFactory)
        }

        @Provides
        fun createPathFilterFactory(pathProvider: PathProvider): HandleFactory {
            // A new ParentPathFilterPredicate is built per call with the given string, which may
            // be null, and the one injected PathProvider.
            return HandleFactory { str: String? -> createPathFilter(pathProvider, str) }
        }

        private fun createPathFilter(
            pathProvider: PathProvider,
            str: String?
        ): ParentPathFilterPredicate {
            return ParentPathFilterPredicate(str, pathProvider)
        }

        /**
         * Wraps the injected FileQueryService in a loader that fetches folder contents remotely.
         */
        @Provides
        fun createRemoteFilter(remoteFileInfoSource: FileQueryService): LoadFolderFromNetwork {
            return LoadFolderFromNetwork(remoteFileInfoSource)
        }

        // German collation with numeric ordering of digit sequences
        private fun createCollator(): SortKeyEncoder {
            // With numeric ordering, runs of digits compare by value, so "file2" sorts before
            // "file10", whereas plain character order would place "file10" first.
            return LocaleCollator("de@colNumeric=yes")
        }
    }
}
