/*
 * Builds FileUploadJob instances for a document id supplied at call time. build resolves the
 * DocumentIdPathStripper, UploadJobIdProvider and UploadJobRepository from their providers on each
 * call. It then passes them, with the id, to newInstance, which calls the job's constructor.
 * KeyedFactoryImpl.forKey routes its calls here.
 */
package app.factories;

import app.documentprovider.DocumentIdPathStripper;
import app.download.UploadJobIdProvider;
import app.di.factories2.UploadJobRepository;
import javax.inject.Provider;

public final class SessionFactory {
    private final Provider pathTransformationProvider;
    private final Provider uploadJobIdGeneratorProvider;
    private final Provider jobRepositoryProvider;

    public SessionFactory(Provider pathTransformationProvider, Provider uploadJobIdGeneratorProvider, Provider jobRepositoryProvider) {
        this.pathTransformationProvider = pathTransformationProvider;
        this.uploadJobIdGeneratorProvider = uploadJobIdGeneratorProvider;
        this.jobRepositoryProvider = jobRepositoryProvider;
    }

    public static SessionFactory create(Provider pathTransformationProvider, Provider uploadJobIdGeneratorProvider, Provider jobRepositoryProvider) {
        return new SessionFactory(pathTransformationProvider, uploadJobIdGeneratorProvider, jobRepositoryProvider);
    }

    public static FileUploadJob newInstance(String documentId, DocumentIdPathStripper documentIdPathStripper, UploadJobIdProvider uploadJobIdProvider, UploadJobRepository uploadJobRepository) {
        return new FileUploadJob(documentId, documentIdPathStripper, uploadJobIdProvider, uploadJobRepository);
    }

    public FileUploadJob build(String documentId) {
        // The casts follow the constructor order. Example: build("doc-3") returns a job for
        // "doc-3", and a provider bound to the wrong type throws ClassCastException here rather
        // than at create time.
        return newInstance(documentId, (DocumentIdPathStripper) this.pathTransformationProvider.get(), (UploadJobIdProvider) this.uploadJobIdGeneratorProvider.get(), (UploadJobRepository) this.jobRepositoryProvider.get());
    }
}
