package com.cytavel.hiubt.proto;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.Any;
import com.google.protobuf.AnyOrBuilder;
import com.google.protobuf.AnyProto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.Timestamp;
import com.google.protobuf.TimestampOrBuilder;
import com.google.protobuf.TimestampProto;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class JYUbtPb {
    public static final Descriptors.Descriptor internal_static_DataRequest_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_DataRequest_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_LoggerModel_BaseparamsEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_LoggerModel_BaseparamsEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_LoggerModel_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_LoggerModel_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_BusinessInfoEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_BusinessInfoEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_DetailPropertiesEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_DetailPropertiesEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_ExtraPropertiesEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_ExtraPropertiesEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_PtmEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_PtmEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_UtmEntry_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_UtmEntry_fieldAccessorTable;
    public static final Descriptors.Descriptor internal_static_TrackModel_descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_TrackModel_fieldAccessorTable;
    public static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\tubt.proto\u001a\u001fgoogle/protobuf/timestamp.proto\u001a\u0019google/protobuf/any.proto\")\n\u000bDataRequest\u0012\u001a\n\u0004info\u0018\u0001 \u0003(\u000b2\f.LoggerModel\"\u00e7\u0001\n\u000bLoggerModel\u0012\u0011\n\tlogerType\u0018\u0001 \u0001(\t\u0012-\n\ttimestamp\u0018\u0002 \u0001(\u000b2\u001a.google.protobuf.Timestamp\u0012\r\n\u0005logid\u0018\u0003 \u0001(\t\u0012\"\n\u0004info\u0018\u0004 \u0001(\u000b2\u0014.google.protobuf.Any\u00120\n\nbaseparams\u0018\u0005 \u0003(\u000b2\u001c.LoggerModel.BaseparamsEntry\u001a1\n\u000fBaseparamsEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"\u00b5\u0004\n\nTrackModel\u0012\u0011\n\tsessionId\u0018\u0001 \u0001(\t\u0012\u0012\n\nsequenceId\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007eventId\u0018\u0003 \u0001(\t\u0012;\n\u0010detailProperties\u0018\u0004 \u0003(\u000b2!.TrackModel.DetailPropertiesEntry\u0012!\n\u0003utm\u0018\u0005 \u0003(\u000b2\u0014.TrackModel.UtmEntry\u0012!\n\u0003ptm\u0018\u0006 \u0003(\u000b2\u0014.TrackModel.PtmEntry\u00123\n\fbusinessInfo\u0018\u0007 \u0003(\u000b2\u001d.TrackModel.BusinessInfoEntry\u00129\n\u000fextraProperties\u0018\b \u0003(\u000b2 .TrackModel.ExtraPropertiesEntry\u001a7\n\u0015DetailPropertiesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a*\n\bUtmEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a*\n\bPtmEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a3\n\u0011BusinessInfoEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\u001a6\n\u0014ExtraPropertiesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001B)\n\u0019com.hellobike.hiubt.protoB\u0007JYUbtPb\u00a2\u0002\u0002JYb\u0006proto3"}, new Descriptors.FileDescriptor[]{TimestampProto.getDescriptor(), AnyProto.getDescriptor()});

    static {
        TimestampProto.getDescriptor();
        AnyProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public interface DataRequestOrBuilder extends MessageOrBuilder {
        LoggerModel getInfo(int i);

        int getInfoCount();

        List<LoggerModel> getInfoList();

        LoggerModelOrBuilder getInfoOrBuilder(int i);

        List<? extends LoggerModelOrBuilder> getInfoOrBuilderList();
    }

    public interface TrackModelOrBuilder extends MessageOrBuilder {
        boolean containsBusinessInfo(String str);

        boolean containsDetailProperties(String str);

        boolean containsExtraProperties(String str);

        boolean containsPtm(String str);

        boolean containsUtm(String str);

        @Deprecated
        Map<String, String> getBusinessInfo();

        int getBusinessInfoCount();

        Map<String, String> getBusinessInfoMap();

        String getBusinessInfoOrDefault(String str, String str2);

        String getBusinessInfoOrThrow(String str);

        @Deprecated
        Map<String, String> getDetailProperties();

        int getDetailPropertiesCount();

        Map<String, String> getDetailPropertiesMap();

        String getDetailPropertiesOrDefault(String str, String str2);

        String getDetailPropertiesOrThrow(String str);

        String getEventId();

        ByteString getEventIdBytes();

        @Deprecated
        Map<String, String> getExtraProperties();

        int getExtraPropertiesCount();

        Map<String, String> getExtraPropertiesMap();

        String getExtraPropertiesOrDefault(String str, String str2);

        String getExtraPropertiesOrThrow(String str);

        @Deprecated
        Map<String, String> getPtm();

        int getPtmCount();

        Map<String, String> getPtmMap();

        String getPtmOrDefault(String str, String str2);

        String getPtmOrThrow(String str);

        String getSequenceId();

        ByteString getSequenceIdBytes();

        String getSessionId();

        ByteString getSessionIdBytes();

        @Deprecated
        Map<String, String> getUtm();

        int getUtmCount();

        Map<String, String> getUtmMap();

        String getUtmOrDefault(String str, String str2);

        String getUtmOrThrow(String str);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static final class DataRequest extends GeneratedMessageV3 implements DataRequestOrBuilder {
        public static final DataRequest DEFAULT_INSTANCE = new DataRequest();
        public static final int INFO_FIELD_NUMBER = 1;
        public static final Parser<DataRequest> PARSER = new AbstractParser<DataRequest>() {
            @Override
            public DataRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DataRequest(input, extensionRegistry);
            }
        };
        public static final long serialVersionUID = 0;
        public List<LoggerModel> info_;
        public byte memoizedIsInitialized;

        private DataRequest(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public DataRequest() {
            this.memoizedIsInitialized = -1;
            this.info_ = Collections.emptyList();
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new DataRequest();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private DataRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.info_ = new ArrayList();
                                mutable_bitField0_ |= 1;
                            }
                            this.info_.add((LoggerModel) input.readMessage(LoggerModel.parser(), extensionRegistry));
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) != 0) {
                        this.info_ = Collections.unmodifiableList(this.info_);
                    }
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            if ((mutable_bitField0_ & 1) != 0) {
                this.info_ = Collections.unmodifiableList(this.info_);
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return JYUbtPb.internal_static_DataRequest_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return JYUbtPb.internal_static_DataRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DataRequest.class, Builder.class);
        }

        @Override
        public List<LoggerModel> getInfoList() {
            return this.info_;
        }

        @Override
        public List<? extends LoggerModelOrBuilder> getInfoOrBuilderList() {
            return this.info_;
        }

        @Override
        public int getInfoCount() {
            return this.info_.size();
        }

        @Override
        public LoggerModel getInfo(int index) {
            return this.info_.get(index);
        }

        @Override
        public LoggerModelOrBuilder getInfoOrBuilder(int index) {
            return this.info_.get(index);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            for (int i = 0; i < this.info_.size(); i++) {
                output.writeMessage(1, this.info_.get(i));
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            for (int i = 0; i < this.info_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.info_.get(i));
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof DataRequest)) {
                return super.equals(obj);
            }
            DataRequest other = (DataRequest) obj;
            return getInfoList().equals(other.getInfoList()) && this.unknownFields.equals(other.unknownFields);
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = 779 + getDescriptor().hashCode();
            if (getInfoCount() > 0) {
                hash = (((hash * 37) + 1) * 53) + getInfoList().hashCode();
            }
            int hash2 = (hash * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash2;
            return hash2;
        }

        public static DataRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DataRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static DataRequest parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataRequest parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static DataRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static DataRequest parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static DataRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(DataRequest prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements DataRequestOrBuilder {
            public int bitField0_;
            public RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> infoBuilder_;
            public List<LoggerModel> info_ = Collections.emptyList();

            public static final Descriptors.Descriptor getDescriptor() {
                return JYUbtPb.internal_static_DataRequest_descriptor;
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return JYUbtPb.internal_static_DataRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(DataRequest.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                    getInfoFieldBuilder();
                }
            }

            public Builder clear() {
                super.clear();
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.info_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            @Override
            public DataRequest getDefaultInstanceForType() {
                return DataRequest.getDefaultInstance();
            }

            public DataRequest build() {
                DataRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public DataRequest buildPartial() {
                DataRequest result = new DataRequest(this);
                int from_bitField0_ = this.bitField0_;
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    if ((from_bitField0_ & 1) != 0) {
                        this.info_ = Collections.unmodifiableList(this.info_);
                        this.bitField0_ &= -2;
                    }
                    result.info_ = this.info_;
                } else {
                    result.info_ = repeatedFieldBuilderV3.build();
                }
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof DataRequest) {
                    return mergeFrom((DataRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(DataRequest other) {
                if (other == DataRequest.getDefaultInstance()) {
                    return this;
                }
                if (this.infoBuilder_ == null) {
                    if (!other.info_.isEmpty()) {
                        if (this.info_.isEmpty()) {
                            this.info_ = other.info_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureInfoIsMutable();
                            this.info_.addAll(other.info_);
                        }
                        onChanged();
                    }
                } else if (!other.info_.isEmpty()) {
                    if (this.infoBuilder_.isEmpty()) {
                        this.infoBuilder_.dispose();
                        RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = null;
                        this.infoBuilder_ = null;
                        this.info_ = other.info_;
                        this.bitField0_ &= -2;
                        if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                            repeatedFieldBuilderV3 = getInfoFieldBuilder();
                        }
                        this.infoBuilder_ = repeatedFieldBuilderV3;
                    } else {
                        this.infoBuilder_.addAllMessages(other.info_);
                    }
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                DataRequest parsedMessage = null;
                try {
                    DataRequest parsedMessage2 = (DataRequest) DataRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (DataRequest) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            private void ensureInfoIsMutable() {
                if ((this.bitField0_ & 1) == 0) {
                    this.info_ = new ArrayList(this.info_);
                    this.bitField0_ |= 1;
                }
            }

            @Override
            public List<LoggerModel> getInfoList() {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return Collections.unmodifiableList(this.info_);
                }
                return repeatedFieldBuilderV3.getMessageList();
            }

            @Override
            public int getInfoCount() {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.info_.size();
                }
                return repeatedFieldBuilderV3.getCount();
            }

            @Override
            public LoggerModel getInfo(int index) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.info_.get(index);
                }
                return repeatedFieldBuilderV3.getMessage(index);
            }

            public Builder setInfo(int index, LoggerModel value) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureInfoIsMutable();
                    this.info_.set(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, value);
                }
                return this;
            }

            public Builder setInfo(int index, LoggerModel.Builder builderForValue) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoIsMutable();
                    this.info_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addInfo(LoggerModel value) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureInfoIsMutable();
                    this.info_.add(value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(value);
                }
                return this;
            }

            public Builder addInfo(int index, LoggerModel value) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    ensureInfoIsMutable();
                    this.info_.add(index, value);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, value);
                }
                return this;
            }

            public Builder addInfo(LoggerModel.Builder builderForValue) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoIsMutable();
                    this.info_.add(builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addInfo(int index, LoggerModel.Builder builderForValue) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoIsMutable();
                    this.info_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllInfo(Iterable<? extends LoggerModel> values) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.info_);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.addAllMessages(values);
                }
                return this;
            }

            public Builder clearInfo() {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    this.info_ = Collections.emptyList();
                    this.bitField0_ &= -2;
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.clear();
                }
                return this;
            }

            public Builder removeInfo(int index) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    ensureInfoIsMutable();
                    this.info_.remove(index);
                    onChanged();
                } else {
                    repeatedFieldBuilderV3.remove(index);
                }
                return this;
            }

            public LoggerModel.Builder getInfoBuilder(int index) {
                return getInfoFieldBuilder().getBuilder(index);
            }

            @Override
            public LoggerModelOrBuilder getInfoOrBuilder(int index) {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 == null) {
                    return this.info_.get(index);
                }
                return repeatedFieldBuilderV3.getMessageOrBuilder(index);
            }

            @Override
            public List<? extends LoggerModelOrBuilder> getInfoOrBuilderList() {
                RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> repeatedFieldBuilderV3 = this.infoBuilder_;
                if (repeatedFieldBuilderV3 != null) {
                    return repeatedFieldBuilderV3.getMessageOrBuilderList();
                }
                return Collections.unmodifiableList(this.info_);
            }

            public LoggerModel.Builder addInfoBuilder() {
                return getInfoFieldBuilder().addBuilder(LoggerModel.getDefaultInstance());
            }

            public LoggerModel.Builder addInfoBuilder(int index) {
                return getInfoFieldBuilder().addBuilder(index, LoggerModel.getDefaultInstance());
            }

            public List<LoggerModel.Builder> getInfoBuilderList() {
                return getInfoFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilderV3<LoggerModel, LoggerModel.Builder, LoggerModelOrBuilder> getInfoFieldBuilder() {
                if (this.infoBuilder_ == null) {
                    this.infoBuilder_ = new RepeatedFieldBuilderV3<>(this.info_, (this.bitField0_ & 1) != 0, getParentForChildren(), isClean());
                    this.info_ = null;
                }
                return this.infoBuilder_;
            }
        }

        public static DataRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public DataRequest getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<DataRequest> parser() {
            return PARSER;
        }

        public Parser<DataRequest> getParserForType() {
            return PARSER;
        }
    }

    public interface LoggerModelOrBuilder extends MessageOrBuilder {
        boolean containsBaseparams(String str);

        @Deprecated
        Map<String, String> getBaseparams();

        int getBaseparamsCount();

        Map<String, String> getBaseparamsMap();

        String getBaseparamsOrDefault(String str, String str2);

        String getBaseparamsOrThrow(String str);

        Any getInfo();

        AnyOrBuilder getInfoOrBuilder();

        String getLogerType();

        ByteString getLogerTypeBytes();

        String getLogid();

        ByteString getLogidBytes();

        Timestamp getTimestamp();

        TimestampOrBuilder getTimestampOrBuilder();

        boolean hasInfo();

        boolean hasTimestamp();
    }

    public static final class LoggerModel extends GeneratedMessageV3 implements LoggerModelOrBuilder {
        public static final int BASEPARAMS_FIELD_NUMBER = 5;
        public static final LoggerModel DEFAULT_INSTANCE = new LoggerModel();
        public static final int INFO_FIELD_NUMBER = 4;
        public static final int LOGERTYPE_FIELD_NUMBER = 1;
        public static final int LOGID_FIELD_NUMBER = 3;
        public static final Parser<LoggerModel> PARSER = new AbstractParser<LoggerModel>() {
            @Override
            public LoggerModel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LoggerModel(input, extensionRegistry);
            }
        };
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        public static final long serialVersionUID = 0;
        public MapField<String, String> baseparams_;
        public Any info_;
        public volatile Object logerType_;
        public volatile Object logid_;
        public byte memoizedIsInitialized;
        public Timestamp timestamp_;

        private LoggerModel(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public LoggerModel() {
            this.memoizedIsInitialized = -1;
            this.logerType_ = "";
            this.logid_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new LoggerModel();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private LoggerModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.logerType_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            Timestamp.Builder subBuilder = this.timestamp_ != null ? this.timestamp_.toBuilder() : null;
                            this.timestamp_ = (Timestamp) input.readMessage(Timestamp.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.timestamp_);
                                this.timestamp_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 26) {
                            this.logid_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            Any.Builder subBuilder2 = this.info_ != null ? this.info_.toBuilder() : null;
                            this.info_ = (Any) input.readMessage(Any.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.info_);
                                this.info_ = subBuilder2.buildPartial();
                            }
                        } else if (tag == 42) {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.baseparams_ = MapField.newMapField(BaseparamsDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 1;
                            }
                            MapEntry<String, String> baseparams = (MapEntry) input.readMessage(BaseparamsDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.baseparams_.getMutableMap().put(baseparams.getKey(), baseparams.getValue());
                        } else if (!parseUnknownField(input, unknownFields2, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
        }

        public MapField internalGetMapField(int number) {
            if (number == 5) {
                return internalGetBaseparams();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return JYUbtPb.internal_static_LoggerModel_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return JYUbtPb.internal_static_LoggerModel_fieldAccessorTable.ensureFieldAccessorsInitialized(LoggerModel.class, Builder.class);
        }

        @Override
        public String getLogerType() {
            Object ref = this.logerType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.logerType_ = s;
            return s;
        }

        @Override
        public ByteString getLogerTypeBytes() {
            Object ref = this.logerType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.logerType_ = b;
            return b;
        }

        @Override
        public boolean hasTimestamp() {
            return this.timestamp_ != null;
        }

        @Override
        public Timestamp getTimestamp() {
            Timestamp timestamp2 = this.timestamp_;
            return timestamp2 == null ? Timestamp.getDefaultInstance() : timestamp2;
        }

        @Override
        public TimestampOrBuilder getTimestampOrBuilder() {
            return getTimestamp();
        }

        @Override
        public String getLogid() {
            Object ref = this.logid_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.logid_ = s;
            return s;
        }

        @Override
        public ByteString getLogidBytes() {
            Object ref = this.logid_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.logid_ = b;
            return b;
        }

        @Override
        public boolean hasInfo() {
            return this.info_ != null;
        }

        @Override
        public Any getInfo() {
            Any any = this.info_;
            return any == null ? Any.getDefaultInstance() : any;
        }

        @Override
        public AnyOrBuilder getInfoOrBuilder() {
            return getInfo();
        }

        private MapField<String, String> internalGetBaseparams() {
            MapField<String, String> mapField = this.baseparams_;
            return mapField == null ? MapField.emptyMapField(BaseparamsDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getBaseparamsCount() {
            return internalGetBaseparams().getMap().size();
        }

        @Override
        public boolean containsBaseparams(String key) {
            if (key != null) {
                return internalGetBaseparams().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getBaseparams() {
            return getBaseparamsMap();
        }

        @Override
        public Map<String, String> getBaseparamsMap() {
            return internalGetBaseparams().getMap();
        }

        @Override
        public String getBaseparamsOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetBaseparams().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getBaseparamsOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetBaseparams().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getLogerTypeBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.logerType_);
            }
            if (this.timestamp_ != null) {
                output.writeMessage(2, getTimestamp());
            }
            if (!getLogidBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.logid_);
            }
            if (this.info_ != null) {
                output.writeMessage(4, getInfo());
            }
            GeneratedMessageV3.serializeStringMapTo(output, internalGetBaseparams(), BaseparamsDefaultEntryHolder.defaultEntry, 5);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getLogerTypeBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.logerType_);
            }
            if (this.timestamp_ != null) {
                size2 += CodedOutputStream.computeMessageSize(2, getTimestamp());
            }
            if (!getLogidBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.logid_);
            }
            if (this.info_ != null) {
                size2 += CodedOutputStream.computeMessageSize(4, getInfo());
            }
            for (Map.Entry<String, String> entry : internalGetBaseparams().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(5, BaseparamsDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof LoggerModel)) {
                return super.equals(obj);
            }
            LoggerModel other = (LoggerModel) obj;
            if (!getLogerType().equals(other.getLogerType()) || hasTimestamp() != other.hasTimestamp()) {
                return false;
            }
            if ((hasTimestamp() && !getTimestamp().equals(other.getTimestamp())) || !getLogid().equals(other.getLogid()) || hasInfo() != other.hasInfo()) {
                return false;
            }
            if ((!hasInfo() || getInfo().equals(other.getInfo())) && internalGetBaseparams().equals(other.internalGetBaseparams()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getLogerType().hashCode();
            if (hasTimestamp()) {
                hash = (((hash * 37) + 2) * 53) + getTimestamp().hashCode();
            }
            int hash2 = (((hash * 37) + 3) * 53) + getLogid().hashCode();
            if (hasInfo()) {
                hash2 = (((hash2 * 37) + 4) * 53) + getInfo().hashCode();
            }
            if (!internalGetBaseparams().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 5) * 53) + internalGetBaseparams().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static LoggerModel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoggerModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LoggerModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoggerModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LoggerModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static LoggerModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static LoggerModel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LoggerModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static LoggerModel parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static LoggerModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static LoggerModel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static LoggerModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(LoggerModel prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LoggerModelOrBuilder {
            public int bitField0_;
            public MapField<String, String> baseparams_;
            public SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> infoBuilder_;
            public Any info_;
            public Object logerType_ = "";
            public Object logid_ = "";
            public SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> timestampBuilder_;
            public Timestamp timestamp_;

            public static final Descriptors.Descriptor getDescriptor() {
                return JYUbtPb.internal_static_LoggerModel_descriptor;
            }

            public MapField internalGetMapField(int number) {
                if (number == 5) {
                    return internalGetBaseparams();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public MapField internalGetMutableMapField(int number) {
                if (number == 5) {
                    return internalGetMutableBaseparams();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return JYUbtPb.internal_static_LoggerModel_fieldAccessorTable.ensureFieldAccessorsInitialized(LoggerModel.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.logerType_ = "";
                if (this.timestampBuilder_ == null) {
                    this.timestamp_ = null;
                } else {
                    this.timestamp_ = null;
                    this.timestampBuilder_ = null;
                }
                this.logid_ = "";
                if (this.infoBuilder_ == null) {
                    this.info_ = null;
                } else {
                    this.info_ = null;
                    this.infoBuilder_ = null;
                }
                internalGetMutableBaseparams().clear();
                return this;
            }

            @Override
            public LoggerModel getDefaultInstanceForType() {
                return LoggerModel.getDefaultInstance();
            }

            public LoggerModel build() {
                LoggerModel result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public LoggerModel buildPartial() {
                LoggerModel result = new LoggerModel(this);
                result.logerType_ = this.logerType_;
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 == null) {
                    result.timestamp_ = this.timestamp_;
                } else {
                    result.timestamp_ = singleFieldBuilderV3.build();
                }
                result.logid_ = this.logid_;
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV32 = this.infoBuilder_;
                if (singleFieldBuilderV32 == null) {
                    result.info_ = this.info_;
                } else {
                    result.info_ = singleFieldBuilderV32.build();
                }
                result.baseparams_ = internalGetBaseparams();
                result.baseparams_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof LoggerModel) {
                    return mergeFrom((LoggerModel) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(LoggerModel other) {
                if (other == LoggerModel.getDefaultInstance()) {
                    return this;
                }
                if (!other.getLogerType().isEmpty()) {
                    this.logerType_ = other.logerType_;
                    onChanged();
                }
                if (other.hasTimestamp()) {
                    mergeTimestamp(other.getTimestamp());
                }
                if (!other.getLogid().isEmpty()) {
                    this.logid_ = other.logid_;
                    onChanged();
                }
                if (other.hasInfo()) {
                    mergeInfo(other.getInfo());
                }
                internalGetMutableBaseparams().mergeFrom(other.internalGetBaseparams());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                LoggerModel parsedMessage = null;
                try {
                    LoggerModel parsedMessage2 = (LoggerModel) LoggerModel.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (LoggerModel) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public String getLogerType() {
                Object ref = this.logerType_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.logerType_ = s;
                return s;
            }

            @Override
            public ByteString getLogerTypeBytes() {
                Object ref = this.logerType_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.logerType_ = b;
                return b;
            }

            public Builder setLogerType(String value) {
                if (value != null) {
                    this.logerType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLogerType() {
                this.logerType_ = LoggerModel.getDefaultInstance().getLogerType();
                onChanged();
                return this;
            }

            public Builder setLogerTypeBytes(ByteString value) {
                if (value != null) {
                    LoggerModel.checkByteStringIsUtf8(value);
                    this.logerType_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasTimestamp() {
                return (this.timestampBuilder_ == null && this.timestamp_ == null) ? false : true;
            }

            @Override
            public Timestamp getTimestamp() {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                Timestamp timestamp = this.timestamp_;
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            }

            public Builder setTimestamp(Timestamp value) {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    this.timestamp_ = value;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setTimestamp(Timestamp.Builder builderForValue) {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.timestamp_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeTimestamp(Timestamp value) {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Timestamp timestamp = this.timestamp_;
                    if (timestamp != null) {
                        this.timestamp_ = Timestamp.newBuilder(timestamp).mergeFrom(value).buildPartial();
                    } else {
                        this.timestamp_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearTimestamp() {
                if (this.timestampBuilder_ == null) {
                    this.timestamp_ = null;
                    onChanged();
                } else {
                    this.timestamp_ = null;
                    this.timestampBuilder_ = null;
                }
                return this;
            }

            public Timestamp.Builder getTimestampBuilder() {
                onChanged();
                return getTimestampFieldBuilder().getBuilder();
            }

            @Override
            public TimestampOrBuilder getTimestampOrBuilder() {
                SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> singleFieldBuilderV3 = this.timestampBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Timestamp timestamp = this.timestamp_;
                return timestamp == null ? Timestamp.getDefaultInstance() : timestamp;
            }

            private SingleFieldBuilderV3<Timestamp, Timestamp.Builder, TimestampOrBuilder> getTimestampFieldBuilder() {
                if (this.timestampBuilder_ == null) {
                    this.timestampBuilder_ = new SingleFieldBuilderV3<>(getTimestamp(), getParentForChildren(), isClean());
                    this.timestamp_ = null;
                }
                return this.timestampBuilder_;
            }

            @Override
            public String getLogid() {
                Object ref = this.logid_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.logid_ = s;
                return s;
            }

            @Override
            public ByteString getLogidBytes() {
                Object ref = this.logid_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.logid_ = b;
                return b;
            }

            public Builder setLogid(String value) {
                if (value != null) {
                    this.logid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearLogid() {
                this.logid_ = LoggerModel.getDefaultInstance().getLogid();
                onChanged();
                return this;
            }

            public Builder setLogidBytes(ByteString value) {
                if (value != null) {
                    LoggerModel.checkByteStringIsUtf8(value);
                    this.logid_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public boolean hasInfo() {
                return (this.infoBuilder_ == null && this.info_ == null) ? false : true;
            }

            @Override
            public Any getInfo() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.infoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessage();
                }
                Any any = this.info_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            public Builder setInfo(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.infoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Objects.requireNonNull(value);
                    this.info_ = value;
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(value);
                }
                return this;
            }

            public Builder setInfo(Any.Builder builderForValue) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.infoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    this.info_ = builderForValue.build();
                    onChanged();
                } else {
                    singleFieldBuilderV3.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeInfo(Any value) {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.infoBuilder_;
                if (singleFieldBuilderV3 == null) {
                    Any any = this.info_;
                    if (any != null) {
                        this.info_ = Any.newBuilder(any).mergeFrom(value).buildPartial();
                    } else {
                        this.info_ = value;
                    }
                    onChanged();
                } else {
                    singleFieldBuilderV3.mergeFrom(value);
                }
                return this;
            }

            public Builder clearInfo() {
                if (this.infoBuilder_ == null) {
                    this.info_ = null;
                    onChanged();
                } else {
                    this.info_ = null;
                    this.infoBuilder_ = null;
                }
                return this;
            }

            public Any.Builder getInfoBuilder() {
                onChanged();
                return getInfoFieldBuilder().getBuilder();
            }

            @Override
            public AnyOrBuilder getInfoOrBuilder() {
                SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> singleFieldBuilderV3 = this.infoBuilder_;
                if (singleFieldBuilderV3 != null) {
                    return singleFieldBuilderV3.getMessageOrBuilder();
                }
                Any any = this.info_;
                return any == null ? Any.getDefaultInstance() : any;
            }

            private SingleFieldBuilderV3<Any, Any.Builder, AnyOrBuilder> getInfoFieldBuilder() {
                if (this.infoBuilder_ == null) {
                    this.infoBuilder_ = new SingleFieldBuilderV3<>(getInfo(), getParentForChildren(), isClean());
                    this.info_ = null;
                }
                return this.infoBuilder_;
            }

            private MapField<String, String> internalGetBaseparams() {
                MapField<String, String> mapField = this.baseparams_;
                return mapField == null ? MapField.emptyMapField(BaseparamsDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableBaseparams() {
                onChanged();
                if (this.baseparams_ == null) {
                    this.baseparams_ = MapField.newMapField(BaseparamsDefaultEntryHolder.defaultEntry);
                }
                if (!this.baseparams_.isMutable()) {
                    this.baseparams_ = this.baseparams_.copy();
                }
                return this.baseparams_;
            }

            @Override
            public int getBaseparamsCount() {
                return internalGetBaseparams().getMap().size();
            }

            @Override
            public boolean containsBaseparams(String key) {
                if (key != null) {
                    return internalGetBaseparams().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getBaseparams() {
                return getBaseparamsMap();
            }

            @Override
            public Map<String, String> getBaseparamsMap() {
                return internalGetBaseparams().getMap();
            }

            @Override
            public String getBaseparamsOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetBaseparams().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getBaseparamsOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetBaseparams().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearBaseparams() {
                internalGetMutableBaseparams().getMutableMap().clear();
                return this;
            }

            public Builder removeBaseparams(String key) {
                if (key != null) {
                    internalGetMutableBaseparams().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutableBaseparams() {
                return internalGetMutableBaseparams().getMutableMap();
            }

            public Builder putBaseparams(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableBaseparams().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllBaseparams(Map<String, String> values) {
                internalGetMutableBaseparams().getMutableMap().putAll(values);
                return this;
            }
        }

        public static LoggerModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public LoggerModel getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<LoggerModel> parser() {
            return PARSER;
        }

        public Parser<LoggerModel> getParserForType() {
            return PARSER;
        }

        public static final class BaseparamsDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_LoggerModel_BaseparamsEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }

    public static final class TrackModel extends GeneratedMessageV3 implements TrackModelOrBuilder {
        public static final int BUSINESSINFO_FIELD_NUMBER = 7;
        public static final int DETAILPROPERTIES_FIELD_NUMBER = 4;
        public static final TrackModel DEFAULT_INSTANCE = new TrackModel();
        public static final int EVENTID_FIELD_NUMBER = 3;
        public static final int EXTRAPROPERTIES_FIELD_NUMBER = 8;
        public static final int PTM_FIELD_NUMBER = 6;
        public static final Parser<TrackModel> PARSER = new AbstractParser<TrackModel>() {
            @Override
            public TrackModel parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new TrackModel(input, extensionRegistry);
            }
        };
        public static final int SEQUENCEID_FIELD_NUMBER = 2;
        public static final int SESSIONID_FIELD_NUMBER = 1;
        public static final int UTM_FIELD_NUMBER = 5;
        public static final long serialVersionUID = 0;
        public MapField<String, String> businessInfo_;
        public volatile Object eventId_;
        public MapField<String, String> extraProperties_;
        public MapField<String, String> ptm_;
        public MapField<String, String> utm_;
        public MapField<String, String> detailProperties_;
        public byte memoizedIsInitialized;
        public volatile Object sequenceId_;
        public volatile Object sessionId_;

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TrackModelOrBuilder {
            public int bitField0_;
            public MapField<String, String> businessInfo_;
            public Object eventId_ = "";
            public MapField<String, String> extraProperties_;
            public MapField<String, String> ptm_;
            public Object sequenceId_ = "";
            public Object sessionId_ = "";
            public MapField<String, String> utm_;
            public MapField<String, String> detailProperties_;

            public static final Descriptors.Descriptor getDescriptor() {
                return JYUbtPb.internal_static_TrackModel_descriptor;
            }

            public MapField internalGetMapField(int number) {
                if (number == 4) {
                    return internalGetDetailProperties();
                }
                if (number == 5) {
                    return internalGetUtm();
                }
                if (number == 6) {
                    return internalGetPtm();
                }
                if (number == 7) {
                    return internalGetBusinessInfo();
                }
                if (number == 8) {
                    return internalGetExtraProperties();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public MapField internalGetMutableMapField(int number) {
                if (number == 4) {
                    return internalGetMutableDetailProperties();
                }
                if (number == 5) {
                    return internalGetMutableUtm();
                }
                if (number == 6) {
                    return internalGetMutablePtm();
                }
                if (number == 7) {
                    return internalGetMutableBusinessInfo();
                }
                if (number == 8) {
                    return internalGetMutableExtraProperties();
                }
                throw new RuntimeException("Invalid map field number: " + number);
            }

            public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
                return JYUbtPb.internal_static_TrackModel_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackModel.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean unused = GeneratedMessageV3.alwaysUseFieldBuilders;
            }

            public Builder clear() {
                super.clear();
                this.sessionId_ = "";
                this.sequenceId_ = "";
                this.eventId_ = "";
                internalGetMutableDetailProperties().clear();
                internalGetMutableUtm().clear();
                internalGetMutablePtm().clear();
                internalGetMutableBusinessInfo().clear();
                internalGetMutableExtraProperties().clear();
                return this;
            }

            @Override
            public TrackModel getDefaultInstanceForType() {
                return TrackModel.getDefaultInstance();
            }

            public TrackModel build() {
                TrackModel result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw AbstractMessage.Builder.newUninitializedMessageException((Message) result);
            }

            public TrackModel buildPartial() {
                TrackModel result = new TrackModel(this);
                result.sessionId_ = this.sessionId_;
                result.sequenceId_ = this.sequenceId_;
                result.eventId_ = this.eventId_;
                result.detailProperties_ = internalGetDetailProperties();
                result.detailProperties_.makeImmutable();
                result.utm_ = internalGetUtm();
                result.utm_.makeImmutable();
                result.ptm_ = internalGetPtm();
                result.ptm_.makeImmutable();
                result.businessInfo_ = internalGetBusinessInfo();
                result.businessInfo_.makeImmutable();
                result.extraProperties_ = internalGetExtraProperties();
                result.extraProperties_.makeImmutable();
                onBuilt();
                return result;
            }

            public Builder clone() {
                return (Builder) super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return (Builder) super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return (Builder) super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return (Builder) super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return (Builder) super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof TrackModel) {
                    return mergeFrom((TrackModel) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(TrackModel other) {
                if (other == TrackModel.getDefaultInstance()) {
                    return this;
                }
                if (!other.getSessionId().isEmpty()) {
                    this.sessionId_ = other.sessionId_;
                    onChanged();
                }
                if (!other.getSequenceId().isEmpty()) {
                    this.sequenceId_ = other.sequenceId_;
                    onChanged();
                }
                if (!other.getEventId().isEmpty()) {
                    this.eventId_ = other.eventId_;
                    onChanged();
                }
                internalGetMutableDetailProperties().mergeFrom(other.internalGetDetailProperties());
                internalGetMutableUtm().mergeFrom(other.internalGetUtm());
                internalGetMutablePtm().mergeFrom(other.internalGetPtm());
                internalGetMutableBusinessInfo().mergeFrom(other.internalGetBusinessInfo());
                internalGetMutableExtraProperties().mergeFrom(other.internalGetExtraProperties());
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                TrackModel parsedMessage = null;
                try {
                    TrackModel parsedMessage2 = (TrackModel) TrackModel.PARSER.parsePartialFrom(input, extensionRegistry);
                    if (parsedMessage2 != null) {
                        mergeFrom(parsedMessage2);
                    }
                    return this;
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (TrackModel) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
            }

            @Override
            public String getSessionId() {
                Object ref = this.sessionId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sessionId_ = s;
                return s;
            }

            @Override
            public ByteString getSessionIdBytes() {
                Object ref = this.sessionId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sessionId_ = b;
                return b;
            }

            public Builder setSessionId(String value) {
                if (value != null) {
                    this.sessionId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSessionId() {
                this.sessionId_ = TrackModel.getDefaultInstance().getSessionId();
                onChanged();
                return this;
            }

            public Builder setSessionIdBytes(ByteString value) {
                if (value != null) {
                    TrackModel.checkByteStringIsUtf8(value);
                    this.sessionId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getSequenceId() {
                Object ref = this.sequenceId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.sequenceId_ = s;
                return s;
            }

            @Override
            public ByteString getSequenceIdBytes() {
                Object ref = this.sequenceId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.sequenceId_ = b;
                return b;
            }

            public Builder setSequenceId(String value) {
                if (value != null) {
                    this.sequenceId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearSequenceId() {
                this.sequenceId_ = TrackModel.getDefaultInstance().getSequenceId();
                onChanged();
                return this;
            }

            public Builder setSequenceIdBytes(ByteString value) {
                if (value != null) {
                    TrackModel.checkByteStringIsUtf8(value);
                    this.sequenceId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            @Override
            public String getEventId() {
                Object ref = this.eventId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.eventId_ = s;
                return s;
            }

            @Override
            public ByteString getEventIdBytes() {
                Object ref = this.eventId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.eventId_ = b;
                return b;
            }

            public Builder setEventId(String value) {
                if (value != null) {
                    this.eventId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder clearEventId() {
                this.eventId_ = TrackModel.getDefaultInstance().getEventId();
                onChanged();
                return this;
            }

            public Builder setEventIdBytes(ByteString value) {
                if (value != null) {
                    TrackModel.checkByteStringIsUtf8(value);
                    this.eventId_ = value;
                    onChanged();
                    return this;
                }
                throw new NullPointerException();
            }

            private MapField<String, String> internalGetDetailProperties() {
                MapField<String, String> mapField = this.detailProperties_;
                return mapField == null ? MapField.emptyMapField(DetailPropertiesDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableDetailProperties() {
                onChanged();
                if (this.detailProperties_ == null) {
                    this.detailProperties_ = MapField.newMapField(DetailPropertiesDefaultEntryHolder.defaultEntry);
                }
                if (!this.detailProperties_.isMutable()) {
                    this.detailProperties_ = this.detailProperties_.copy();
                }
                return this.detailProperties_;
            }

            @Override
            public int getDetailPropertiesCount() {
                return internalGetDetailProperties().getMap().size();
            }

            @Override
            public boolean containsDetailProperties(String key) {
                if (key != null) {
                    return internalGetDetailProperties().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getDetailProperties() {
                return getDetailPropertiesMap();
            }

            @Override
            public Map<String, String> getDetailPropertiesMap() {
                return internalGetDetailProperties().getMap();
            }

            @Override
            public String getDetailPropertiesOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetDetailProperties().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getDetailPropertiesOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetDetailProperties().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearDetailProperties() {
                internalGetMutableDetailProperties().getMutableMap().clear();
                return this;
            }

            public Builder removeDetailProperties(String key) {
                if (key != null) {
                    internalGetMutableDetailProperties().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutableDetailProperties() {
                return internalGetMutableDetailProperties().getMutableMap();
            }

            public Builder putDetailProperties(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableDetailProperties().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllDetailProperties(Map<String, String> values) {
                internalGetMutableDetailProperties().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, String> internalGetUtm() {
                MapField<String, String> mapField = this.utm_;
                return mapField == null ? MapField.emptyMapField(UtmDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableUtm() {
                onChanged();
                if (this.utm_ == null) {
                    this.utm_ = MapField.newMapField(UtmDefaultEntryHolder.defaultEntry);
                }
                if (!this.utm_.isMutable()) {
                    this.utm_ = this.utm_.copy();
                }
                return this.utm_;
            }

            @Override
            public int getUtmCount() {
                return internalGetUtm().getMap().size();
            }

            @Override
            public boolean containsUtm(String key) {
                if (key != null) {
                    return internalGetUtm().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getUtm() {
                return getUtmMap();
            }

            @Override
            public Map<String, String> getUtmMap() {
                return internalGetUtm().getMap();
            }

            @Override
            public String getUtmOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetUtm().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getUtmOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetUtm().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearUtm() {
                internalGetMutableUtm().getMutableMap().clear();
                return this;
            }

            public Builder removeUtm(String key) {
                if (key != null) {
                    internalGetMutableUtm().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutableUtm() {
                return internalGetMutableUtm().getMutableMap();
            }

            public Builder putUtm(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableUtm().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllUtm(Map<String, String> values) {
                internalGetMutableUtm().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, String> internalGetPtm() {
                MapField<String, String> mapField = this.ptm_;
                return mapField == null ? MapField.emptyMapField(PtmDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutablePtm() {
                onChanged();
                if (this.ptm_ == null) {
                    this.ptm_ = MapField.newMapField(PtmDefaultEntryHolder.defaultEntry);
                }
                if (!this.ptm_.isMutable()) {
                    this.ptm_ = this.ptm_.copy();
                }
                return this.ptm_;
            }

            @Override
            public int getPtmCount() {
                return internalGetPtm().getMap().size();
            }

            @Override
            public boolean containsPtm(String key) {
                if (key != null) {
                    return internalGetPtm().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getPtm() {
                return getPtmMap();
            }

            @Override
            public Map<String, String> getPtmMap() {
                return internalGetPtm().getMap();
            }

            @Override
            public String getPtmOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetPtm().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getPtmOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetPtm().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearPtm() {
                internalGetMutablePtm().getMutableMap().clear();
                return this;
            }

            public Builder removePtm(String key) {
                if (key != null) {
                    internalGetMutablePtm().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutablePtm() {
                return internalGetMutablePtm().getMutableMap();
            }

            public Builder putPtm(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutablePtm().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllPtm(Map<String, String> values) {
                internalGetMutablePtm().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, String> internalGetBusinessInfo() {
                MapField<String, String> mapField = this.businessInfo_;
                return mapField == null ? MapField.emptyMapField(BusinessInfoDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableBusinessInfo() {
                onChanged();
                if (this.businessInfo_ == null) {
                    this.businessInfo_ = MapField.newMapField(BusinessInfoDefaultEntryHolder.defaultEntry);
                }
                if (!this.businessInfo_.isMutable()) {
                    this.businessInfo_ = this.businessInfo_.copy();
                }
                return this.businessInfo_;
            }

            @Override
            public int getBusinessInfoCount() {
                return internalGetBusinessInfo().getMap().size();
            }

            @Override
            public boolean containsBusinessInfo(String key) {
                if (key != null) {
                    return internalGetBusinessInfo().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getBusinessInfo() {
                return getBusinessInfoMap();
            }

            @Override
            public Map<String, String> getBusinessInfoMap() {
                return internalGetBusinessInfo().getMap();
            }

            @Override
            public String getBusinessInfoOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetBusinessInfo().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getBusinessInfoOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetBusinessInfo().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearBusinessInfo() {
                internalGetMutableBusinessInfo().getMutableMap().clear();
                return this;
            }

            public Builder removeBusinessInfo(String key) {
                if (key != null) {
                    internalGetMutableBusinessInfo().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutableBusinessInfo() {
                return internalGetMutableBusinessInfo().getMutableMap();
            }

            public Builder putBusinessInfo(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableBusinessInfo().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllBusinessInfo(Map<String, String> values) {
                internalGetMutableBusinessInfo().getMutableMap().putAll(values);
                return this;
            }

            private MapField<String, String> internalGetExtraProperties() {
                MapField<String, String> mapField = this.extraProperties_;
                return mapField == null ? MapField.emptyMapField(ExtraPropertiesDefaultEntryHolder.defaultEntry) : mapField;
            }

            private MapField<String, String> internalGetMutableExtraProperties() {
                onChanged();
                if (this.extraProperties_ == null) {
                    this.extraProperties_ = MapField.newMapField(ExtraPropertiesDefaultEntryHolder.defaultEntry);
                }
                if (!this.extraProperties_.isMutable()) {
                    this.extraProperties_ = this.extraProperties_.copy();
                }
                return this.extraProperties_;
            }

            @Override
            public int getExtraPropertiesCount() {
                return internalGetExtraProperties().getMap().size();
            }

            @Override
            public boolean containsExtraProperties(String key) {
                if (key != null) {
                    return internalGetExtraProperties().getMap().containsKey(key);
                }
                throw new NullPointerException();
            }

            @Override
            @Deprecated
            public Map<String, String> getExtraProperties() {
                return getExtraPropertiesMap();
            }

            @Override
            public Map<String, String> getExtraPropertiesMap() {
                return internalGetExtraProperties().getMap();
            }

            @Override
            public String getExtraPropertiesOrDefault(String key, String defaultValue) {
                if (key != null) {
                    Map<String, String> map = internalGetExtraProperties().getMap();
                    return map.containsKey(key) ? map.get(key) : defaultValue;
                }
                throw new NullPointerException();
            }

            @Override
            public String getExtraPropertiesOrThrow(String key) {
                if (key != null) {
                    Map<String, String> map = internalGetExtraProperties().getMap();
                    if (map.containsKey(key)) {
                        return map.get(key);
                    }
                    throw new IllegalArgumentException();
                }
                throw new NullPointerException();
            }

            public Builder clearExtraProperties() {
                internalGetMutableExtraProperties().getMutableMap().clear();
                return this;
            }

            public Builder removeExtraProperties(String key) {
                if (key != null) {
                    internalGetMutableExtraProperties().getMutableMap().remove(key);
                    return this;
                }
                throw new NullPointerException();
            }

            @Deprecated
            public Map<String, String> getMutableExtraProperties() {
                return internalGetMutableExtraProperties().getMutableMap();
            }

            public Builder putExtraProperties(String key, String value) {
                if (key == null) {
                    throw new NullPointerException();
                } else if (value != null) {
                    internalGetMutableExtraProperties().getMutableMap().put(key, value);
                    return this;
                } else {
                    throw new NullPointerException();
                }
            }

            public Builder putAllExtraProperties(Map<String, String> values) {
                internalGetMutableExtraProperties().getMutableMap().putAll(values);
                return this;
            }
        }

        private TrackModel(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        public TrackModel() {
            this.memoizedIsInitialized = -1;
            this.sessionId_ = "";
            this.sequenceId_ = "";
            this.eventId_ = "";
        }

        public Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
            return new TrackModel();
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private TrackModel(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.sessionId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.sequenceId_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            this.eventId_ = input.readStringRequireUtf8();
                        } else if (tag == 34) {
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.detailProperties_ = MapField.newMapField(DetailPropertiesDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 1;
                            }
                            MapEntry<String, String> detailProperties2 = (MapEntry) input.readMessage(DetailPropertiesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.detailProperties_.getMutableMap().put(detailProperties2.getKey(), detailProperties2.getValue());
                        } else if (tag == 42) {
                            if ((mutable_bitField0_ & 2) == 0) {
                                this.utm_ = MapField.newMapField(UtmDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 2;
                            }
                            MapEntry<String, String> utm2 = (MapEntry) input.readMessage(UtmDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.utm_.getMutableMap().put(utm2.getKey(), utm2.getValue());
                        } else if (tag == 50) {
                            if ((mutable_bitField0_ & 4) == 0) {
                                this.ptm_ = MapField.newMapField(PtmDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 4;
                            }
                            MapEntry<String, String> ptm2 = (MapEntry) input.readMessage(PtmDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.ptm_.getMutableMap().put(ptm2.getKey(), ptm2.getValue());
                        } else if (tag == 58) {
                            if ((mutable_bitField0_ & 8) == 0) {
                                this.businessInfo_ = MapField.newMapField(BusinessInfoDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 8;
                            }
                            MapEntry<String, String> businessInfo2 = (MapEntry) input.readMessage(BusinessInfoDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.businessInfo_.getMutableMap().put(businessInfo2.getKey(), businessInfo2.getValue());
                        } else if (tag == 66) {
                            if ((mutable_bitField0_ & 16) == 0) {
                                this.extraProperties_ = MapField.newMapField(ExtraPropertiesDefaultEntryHolder.defaultEntry);
                                mutable_bitField0_ |= 16;
                            }
                            MapEntry<String, String> extraProperties2 = (MapEntry) input.readMessage(ExtraPropertiesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                            this.extraProperties_.getMutableMap().put(extraProperties2.getKey(), extraProperties2.getValue());
                        } else if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }

        public MapField internalGetMapField(int number) {
            if (number == 4) {
                return internalGetDetailProperties();
            }
            if (number == 5) {
                return internalGetUtm();
            }
            if (number == 6) {
                return internalGetPtm();
            }
            if (number == 7) {
                return internalGetBusinessInfo();
            }
            if (number == 8) {
                return internalGetExtraProperties();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return JYUbtPb.internal_static_TrackModel_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return JYUbtPb.internal_static_TrackModel_fieldAccessorTable.ensureFieldAccessorsInitialized(TrackModel.class, Builder.class);
        }

        @Override
        public String getSessionId() {
            Object ref = this.sessionId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sessionId_ = s;
            return s;
        }

        @Override
        public ByteString getSessionIdBytes() {
            Object ref = this.sessionId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sessionId_ = b;
            return b;
        }

        @Override
        public String getSequenceId() {
            Object ref = this.sequenceId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.sequenceId_ = s;
            return s;
        }

        @Override
        public ByteString getSequenceIdBytes() {
            Object ref = this.sequenceId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.sequenceId_ = b;
            return b;
        }

        @Override
        public String getEventId() {
            Object ref = this.eventId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.eventId_ = s;
            return s;
        }

        @Override
        public ByteString getEventIdBytes() {
            Object ref = this.eventId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.eventId_ = b;
            return b;
        }

        private MapField<String, String> internalGetDetailProperties() {
            MapField<String, String> mapField = this.detailProperties_;
            return mapField == null ? MapField.emptyMapField(DetailPropertiesDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getDetailPropertiesCount() {
            return internalGetDetailProperties().getMap().size();
        }

        @Override
        public boolean containsDetailProperties(String key) {
            if (key != null) {
                return internalGetDetailProperties().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getDetailProperties() {
            return getDetailPropertiesMap();
        }

        @Override
        public Map<String, String> getDetailPropertiesMap() {
            return internalGetDetailProperties().getMap();
        }

        @Override
        public String getDetailPropertiesOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetDetailProperties().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getDetailPropertiesOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetDetailProperties().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetUtm() {
            MapField<String, String> mapField = this.utm_;
            return mapField == null ? MapField.emptyMapField(UtmDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getUtmCount() {
            return internalGetUtm().getMap().size();
        }

        @Override
        public boolean containsUtm(String key) {
            if (key != null) {
                return internalGetUtm().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getUtm() {
            return getUtmMap();
        }

        @Override
        public Map<String, String> getUtmMap() {
            return internalGetUtm().getMap();
        }

        @Override
        public String getUtmOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetUtm().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getUtmOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetUtm().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetPtm() {
            MapField<String, String> mapField = this.ptm_;
            return mapField == null ? MapField.emptyMapField(PtmDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getPtmCount() {
            return internalGetPtm().getMap().size();
        }

        @Override
        public boolean containsPtm(String key) {
            if (key != null) {
                return internalGetPtm().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getPtm() {
            return getPtmMap();
        }

        @Override
        public Map<String, String> getPtmMap() {
            return internalGetPtm().getMap();
        }

        @Override
        public String getPtmOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetPtm().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getPtmOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetPtm().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetBusinessInfo() {
            MapField<String, String> mapField = this.businessInfo_;
            return mapField == null ? MapField.emptyMapField(BusinessInfoDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getBusinessInfoCount() {
            return internalGetBusinessInfo().getMap().size();
        }

        @Override
        public boolean containsBusinessInfo(String key) {
            if (key != null) {
                return internalGetBusinessInfo().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getBusinessInfo() {
            return getBusinessInfoMap();
        }

        @Override
        public Map<String, String> getBusinessInfoMap() {
            return internalGetBusinessInfo().getMap();
        }

        @Override
        public String getBusinessInfoOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetBusinessInfo().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getBusinessInfoOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetBusinessInfo().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        private MapField<String, String> internalGetExtraProperties() {
            MapField<String, String> mapField = this.extraProperties_;
            return mapField == null ? MapField.emptyMapField(ExtraPropertiesDefaultEntryHolder.defaultEntry) : mapField;
        }

        public int getExtraPropertiesCount() {
            return internalGetExtraProperties().getMap().size();
        }

        @Override
        public boolean containsExtraProperties(String key) {
            if (key != null) {
                return internalGetExtraProperties().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getExtraProperties() {
            return getExtraPropertiesMap();
        }

        @Override
        public Map<String, String> getExtraPropertiesMap() {
            return internalGetExtraProperties().getMap();
        }

        @Override
        public String getExtraPropertiesOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetExtraProperties().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }
            throw new NullPointerException();
        }

        @Override
        public String getExtraPropertiesOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetExtraProperties().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            if (!getSessionIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 1, this.sessionId_);
            }
            if (!getSequenceIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 2, this.sequenceId_);
            }
            if (!getEventIdBytes().isEmpty()) {
                GeneratedMessageV3.writeString(output, 3, this.eventId_);
            }
            GeneratedMessageV3.serializeStringMapTo(output, internalGetDetailProperties(), DetailPropertiesDefaultEntryHolder.defaultEntry, 4);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetUtm(), UtmDefaultEntryHolder.defaultEntry, 5);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetPtm(), PtmDefaultEntryHolder.defaultEntry, 6);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetBusinessInfo(), BusinessInfoDefaultEntryHolder.defaultEntry, 7);
            GeneratedMessageV3.serializeStringMapTo(output, internalGetExtraProperties(), ExtraPropertiesDefaultEntryHolder.defaultEntry, 8);
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            if (!getSessionIdBytes().isEmpty()) {
                size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.sessionId_);
            }
            if (!getSequenceIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(2, this.sequenceId_);
            }
            if (!getEventIdBytes().isEmpty()) {
                size2 += GeneratedMessageV3.computeStringSize(3, this.eventId_);
            }
            for (Map.Entry<String, String> entry : internalGetDetailProperties().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(4, DetailPropertiesDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
            }
            for (Map.Entry<String, String> entry2 : internalGetUtm().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(5, UtmDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry2.getKey()).setValue(entry2.getValue()).build());
            }
            for (Map.Entry<String, String> entry3 : internalGetPtm().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(6, PtmDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry3.getKey()).setValue(entry3.getValue()).build());
            }
            for (Map.Entry<String, String> entry4 : internalGetBusinessInfo().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(7, BusinessInfoDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry4.getKey()).setValue(entry4.getValue()).build());
            }
            for (Map.Entry<String, String> entry5 : internalGetExtraProperties().getMap().entrySet()) {
                size2 += CodedOutputStream.computeMessageSize(8, ExtraPropertiesDefaultEntryHolder.defaultEntry.newBuilderForType().setKey(entry5.getKey()).setValue(entry5.getValue()).build());
            }
            int size3 = size2 + this.unknownFields.getSerializedSize();
            this.memoizedSize = size3;
            return size3;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof TrackModel)) {
                return super.equals(obj);
            }
            TrackModel other = (TrackModel) obj;
            if (getSessionId().equals(other.getSessionId()) && getSequenceId().equals(other.getSequenceId()) && getEventId().equals(other.getEventId()) && internalGetDetailProperties().equals(other.internalGetDetailProperties()) && internalGetUtm().equals(other.internalGetUtm()) && internalGetPtm().equals(other.internalGetPtm()) && internalGetBusinessInfo().equals(other.internalGetBusinessInfo()) && internalGetExtraProperties().equals(other.internalGetExtraProperties()) && this.unknownFields.equals(other.unknownFields)) {
                return true;
            }
            return false;
        }

        public int hashCode() {
            int i = this.memoizedHashCode;
            if (i != 0) {
                return i;
            }
            int hash = ((779 + getDescriptor().hashCode()) * 37) + 1;
            int hash2 = (((((((((hash * 53) + getSessionId().hashCode()) * 37) + 2) * 53) + getSequenceId().hashCode()) * 37) + 3) * 53) + getEventId().hashCode();
            if (!internalGetDetailProperties().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 4) * 53) + internalGetDetailProperties().hashCode();
            }
            if (!internalGetUtm().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 5) * 53) + internalGetUtm().hashCode();
            }
            if (!internalGetPtm().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 6) * 53) + internalGetPtm().hashCode();
            }
            if (!internalGetBusinessInfo().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 7) * 53) + internalGetBusinessInfo().hashCode();
            }
            if (!internalGetExtraProperties().getMap().isEmpty()) {
                hash2 = (((hash2 * 37) + 8) * 53) + internalGetExtraProperties().hashCode();
            }
            int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
            this.memoizedHashCode = hash3;
            return hash3;
        }

        public static TrackModel parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TrackModel parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrackModel parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TrackModel parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrackModel parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static TrackModel parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static TrackModel parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TrackModel parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrackModel parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static TrackModel parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static TrackModel parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static TrackModel parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(TrackModel prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
        }

        public Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static final class DetailPropertiesDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_TrackModel_DetailPropertiesEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static final class UtmDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_TrackModel_UtmEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static final class PtmDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_TrackModel_PtmEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static final class BusinessInfoDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_TrackModel_BusinessInfoEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static final class ExtraPropertiesDefaultEntryHolder {
            public static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(JYUbtPb.internal_static_TrackModel_ExtraPropertiesEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }

        public static TrackModel getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public TrackModel getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<TrackModel> parser() {
            return PARSER;
        }

        public Parser<TrackModel> getParserForType() {
            return PARSER;
        }
    }

    static {
        Descriptors.Descriptor descriptor2 = descriptor.getMessageTypes().get(0);
        internal_static_DataRequest_descriptor = descriptor2;
        internal_static_DataRequest_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor2, new String[]{"Info"});
        Descriptors.Descriptor descriptor3 = descriptor.getMessageTypes().get(1);
        internal_static_LoggerModel_descriptor = descriptor3;
        internal_static_LoggerModel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor3, new String[]{"LogerType", "Timestamp", "Logid", "Info", "Baseparams"});
        Descriptors.Descriptor descriptor4 = internal_static_LoggerModel_descriptor.getNestedTypes().get(0);
        internal_static_LoggerModel_BaseparamsEntry_descriptor = descriptor4;
        internal_static_LoggerModel_BaseparamsEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor4, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor5 = descriptor.getMessageTypes().get(2);
        internal_static_TrackModel_descriptor = descriptor5;
        internal_static_TrackModel_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor5, new String[]{"SessionId", "SequenceId", "EventId", "DetailProperties", "Utm", "Ptm", "BusinessInfo", "ExtraProperties"});
        Descriptors.Descriptor descriptor6 = internal_static_TrackModel_descriptor.getNestedTypes().get(0);
        internal_static_TrackModel_DetailPropertiesEntry_descriptor = descriptor6;
        internal_static_TrackModel_DetailPropertiesEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor6, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor7 = internal_static_TrackModel_descriptor.getNestedTypes().get(1);
        internal_static_TrackModel_UtmEntry_descriptor = descriptor7;
        internal_static_TrackModel_UtmEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor7, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor8 = internal_static_TrackModel_descriptor.getNestedTypes().get(2);
        internal_static_TrackModel_PtmEntry_descriptor = descriptor8;
        internal_static_TrackModel_PtmEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor8, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor9 = internal_static_TrackModel_descriptor.getNestedTypes().get(3);
        internal_static_TrackModel_BusinessInfoEntry_descriptor = descriptor9;
        internal_static_TrackModel_BusinessInfoEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor9, new String[]{"Key", "Value"});
        Descriptors.Descriptor descriptor10 = internal_static_TrackModel_descriptor.getNestedTypes().get(4);
        internal_static_TrackModel_ExtraPropertiesEntry_descriptor = descriptor10;
        internal_static_TrackModel_ExtraPropertiesEntry_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor10, new String[]{"Key", "Value"});
    }
}
